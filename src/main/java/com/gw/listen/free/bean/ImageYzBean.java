package com.gw.listen.free.bean;

/** Reply of the old API, read with Gson: the field names are the JSON keys. */
public class ImageYzBean {
    private String state;
    private String code;

    public String getState() {
        return state;
    }

    /** The picture code, in the text the old API answers it as. */
    public String getCode() {
        return code;
    }
}
