package com.gw.listen.free.bean;

import java.util.List;

/** Reply of the old API, read with Gson: the field names are the JSON keys. */
public class PopularBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<HotsearchitemarrayBean> hotsearchitemarray;

        public List<HotsearchitemarrayBean> getHotsearchitemarray() {
            return hotsearchitemarray;
        }

        public static class HotsearchitemarrayBean {
            private String bookId;
            private String title;

            public String getBookId() {
                return bookId;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
