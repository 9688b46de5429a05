package com.gw.listen.free.bean;

import java.util.List;

/** Reply of the old API, read with Gson: the field names are the JSON keys. */
public class SearchMhBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String bookname;
        private String num;

        public String getBookname() {
            return bookname;
        }

        public String getNum() {
            return num;
        }
    }
}
