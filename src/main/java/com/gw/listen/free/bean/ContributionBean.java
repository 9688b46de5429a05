package com.gw.listen.free.bean;

/** Reply of the old API, read with Gson: the field names are the JSON keys. */
public class ContributionBean {
    public static class DataBean {
        public static class InfoBean {
        }
    }
}
