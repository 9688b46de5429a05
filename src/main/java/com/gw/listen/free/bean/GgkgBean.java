package com.gw.listen.free.bean;

/** Reply of the old API, read with Gson: the field names are the JSON keys. */
public class GgkgBean {
    private String isshowad;
    private String videoduration;

    public String getIsshowad() {
        return isshowad;
    }

    public String getVideoduration() {
        return videoduration;
    }
}
