package com.gw.listen.free.bean;

/** Reply of the old API, read with Gson: the field names are the JSON keys. */
public class ImageHeadBean {
    private int status;
    private String headimgurl;

    public int getStatus() {
        return status;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
