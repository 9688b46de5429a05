package com.gw.listen.free.bean;

import java.util.List;

/** Reply of the old API, read with Gson: the field names are the JSON keys. */
public class CZBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PricearrBean> pricearr;

        public List<PricearrBean> getPricearr() {
            return pricearr;
        }

        public static class PricearrBean {
            private String feetype;
            private String title2;

            public String getFeetype() {
                return feetype;
            }

            public String getTitle2() {
                return title2;
            }
        }
    }
}
