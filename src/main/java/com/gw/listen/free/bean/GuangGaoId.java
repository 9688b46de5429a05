package com.gw.listen.free.bean;

/** Reply of the old API, read with Gson: the field names are the JSON keys. */
public class GuangGaoId {
    private String appid;
    private String id0;
    private String id1;
    private String id2;

    public String getAppid() {
        return appid;
    }

    public String getId0() {
        return id0;
    }

    public String getId1() {
        return id1;
    }

    public String getId2() {
        return id2;
    }
}
