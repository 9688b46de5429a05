package com.gw.listen.free.bean;

/** Reply of the old API, read with Gson: the field names are the JSON keys. */
public class IsVipBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String isvip;
        private String expire_time;

        public String getIsvip() {
            return isvip;
        }

        public String getExpire_time() {
            return expire_time;
        }
    }
}
