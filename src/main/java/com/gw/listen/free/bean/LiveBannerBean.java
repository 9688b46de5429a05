package com.gw.listen.free.bean;

import java.util.List;

/** Reply of the old API, read with Gson: the field names are the JSON keys. */
public class LiveBannerBean {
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
            private String background_pic;

            public String getBackground_pic() {
                return background_pic;
            }
        }
    }
}
