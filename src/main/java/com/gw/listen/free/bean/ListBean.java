/*
 * Holds a parsed ranking reply: one list of books, each with eight string fields. Gson fills them,
 * a missing key leaves null, and the getter hands out the held list itself.
 */
package com.gw.listen.free.bean;

import java.util.List;

/** Reply of the old API, read with Gson: the field names are the JSON keys. */
public class ListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RankarrayBean> rankarray;

        public List<RankarrayBean> getRankarray() {
            return rankarray;
        }

        public static class RankarrayBean {
            private String bookid;
            private String bookname;
            private String bookpic_url;
            private String announcer;
            private String note;
            private String playcount;
            private String bookfeetype;
            /**
             * Only this book entry type in the ranking reply carries state, and it is kept as raw
             * text with no parsing here.
             */
            private String state;

            public String getBookid() {
                return bookid;
            }

            public String getBookname() {
                return bookname;
            }

            public String getBookpic_url() {
                return bookpic_url;
            }

            public String getAnnouncer() {
                return announcer;
            }

            public String getNote() {
                return note;
            }

            public String getPlaycount() {
                return playcount;
            }

            public String getBookfeetype() {
                return bookfeetype;
            }

            public String getState() {
                return state;
            }
        }
    }
}
