package com.gw.listen.free.bean;

/** Reply of the old API, read with Gson: the field names are the JSON keys. */
public class QuickLoginBean {
    private String state;
    private String code;
    private String accountexis;

    public String getState() {
        return state;
    }

    public String getCode() {
        return code;
    }

    public String getAccountexis() {
        return accountexis;
    }
}
