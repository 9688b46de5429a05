package com.gw.listen.free.bean;

/** Reply of the old API, read with Gson: the field names are the JSON keys. */
public class AccessTokenBean {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
