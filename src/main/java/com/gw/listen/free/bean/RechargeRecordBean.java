package com.gw.listen.free.bean;

import java.util.List;

/** Reply of the old API, read with Gson: the field names are the JSON keys. */
public class RechargeRecordBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String chapter_name;
        /** In fen (hundredths of a yuan). */
        private Double fee;
        private String addtime;

        public String getChapter_name() {
            return chapter_name;
        }

        public Double getFee() {
            return fee;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
