/*
 * Holds a parsed reply listing people, each with account, names, picture URLs and a label. Gson
 * fills the fields as text and a missing key leaves null. The getter hands out the held list
 * itself.
 */
package com.gw.listen.free.bean;

import java.util.List;

/** Reply of the old API, read with Gson: the field names are the JSON keys. */
public class LiveListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<InfoBean> info;

        public List<InfoBean> getInfo() {
            return info;
        }

        public static class InfoBean {
            private String account;
            private String nickname;
            private String real_name;
            /**
             * Gson matches keys to field names exactly, so renaming heardimgurl or lable would
             * stop these values being read.
             */
            private String heardimgurl;
            private String background_pic;
            private String lable;

            public String getAccount() {
                return account;
            }

            public String getNickname() {
                return nickname;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getHeardimgurl() {
                return heardimgurl;
            }

            public String getBackground_pic() {
                return background_pic;
            }

            public String getLable() {
                return lable;
            }
        }
    }
}
