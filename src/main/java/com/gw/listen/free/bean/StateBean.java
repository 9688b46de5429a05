package com.gw.listen.free.bean;

/** Reply of the old API, read with Gson: the field names are the JSON keys. */
public class StateBean {
    private String code;

    public String getCode() {
        return code;
    }
}
