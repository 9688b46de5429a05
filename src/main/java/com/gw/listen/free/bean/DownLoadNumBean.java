package com.gw.listen.free.bean;

/** Reply of the old API, read with Gson: the field names are the JSON keys. */
public class DownLoadNumBean {
    private String sharenum;
    private String surplusnum;
    private String defaultnum;
    private String newaddnum;
    private String onedaymaxsharenum;
    private String weixinshareoneadddownnum;

    public String getSharenum() {
        return sharenum;
    }

    public String getSurplusnum() {
        return surplusnum;
    }

    public String getDefaultnum() {
        return defaultnum;
    }

    public String getNewaddnum() {
        return newaddnum;
    }

    public String getOnedaymaxsharenum() {
        return onedaymaxsharenum;
    }

    public String getWeixinshareoneadddownnum() {
        return weixinshareoneadddownnum;
    }
}
