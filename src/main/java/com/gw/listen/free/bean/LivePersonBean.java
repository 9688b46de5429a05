package com.gw.listen.free.bean;

/** Reply of the old API, read with Gson: the field names are the JSON keys. */
public class LivePersonBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {
            private String nickname;
            private String sex;
            private String heardimgurl;

            public String getNickname() {
                return nickname;
            }

            public String getSex() {
                return sex;
            }

            public String getHeardimgurl() {
                return heardimgurl;
            }
        }
    }
}
