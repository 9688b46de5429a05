package com.gw.listen.free.bean;

import java.io.Serializable;

/** Reply of the old API, read with Gson: the field names are the JSON keys. */
public class KpBean implements Serializable {
    private String splashimage0;
    private String splashjumpurl0;

    public String getSplashimage0() {
        return splashimage0;
    }

    public String getSplashjumpurl0() {
        return splashjumpurl0;
    }
}
