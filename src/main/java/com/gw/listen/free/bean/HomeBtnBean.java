/*
 * Holds a parsed reply with one named section of books: a note name and a list of entries with
 * eight string fields. Gson fills every field and nothing here changes them. Getters hand out the
 * held list itself.
 */
package com.gw.listen.free.bean;

import java.util.List;

/** Reply of the old API, read with Gson: the field names are the JSON keys. */
public class HomeBtnBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String notename;
        /**
         * The element class has the same fields as HomeBean's CollectsarrayBean but is a separate
         * type, so an entry can't be passed where the other type is expected without copying.
         */
        private List<CommendarrayBean> commendarray;

        public String getNotename() {
            return notename;
        }

        public List<CommendarrayBean> getCommendarray() {
            return commendarray;
        }

        public static class CommendarrayBean {
            private String bookid;
            private String bookname;
            private String bookpic_url;
            private String bookauthor;
            private String announcer;
            private String note;
            private String playcount;
            /**
             * Every field is a String, so no value here is parsed or checked for range.
             */
            private String bookfeetype;

            public String getBookid() {
                return bookid;
            }

            public String getBookname() {
                return bookname;
            }

            public String getBookpic_url() {
                return bookpic_url;
            }

            public String getBookauthor() {
                return bookauthor;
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
        }
    }
}
