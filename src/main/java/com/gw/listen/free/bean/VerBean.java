package com.gw.listen.free.bean;

/** Reply of the old API, read with Gson: the field names are the JSON keys. */
public class VerBean {
    private String isshowad;
    private String adtype;
    private String version;
    private String packver;

    public String getIsshowad() {
        return isshowad;
    }

    public String getAdtype() {
        return adtype;
    }

    public String getVersion() {
        return version;
    }

    public String getPackver() {
        return packver;
    }
}
