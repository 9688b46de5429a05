/*
 * Holds a parsed reply listing books with where each was left off: progress, chapter position,
 * chapter count, and lock and text-or-audio flags. Gson fills every field and all values stay
 * text. Getters hand out the held list itself.
 */
package com.gw.listen.free.bean;

import java.util.List;

/** Reply of the old API, read with Gson: the field names are the JSON keys. */
public class LatelyBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BookinfoarrayBean> bookinfoarray;

        public List<BookinfoarrayBean> getBookinfoarray() {
            return bookinfoarray;
        }

        public static class BookinfoarrayBean {
            private String islock;
            private String progress;
            private String userloginname;
            /**
             * The book's key is id here, where most other replies use bookid, so code matching
             * books across replies must read this getter.
             */
            private String id;
            private String bookname;
            private String bookpic_url;
            private String announcer;
            private String note;
            /**
             * A String like progress and bookchapternum, so comparing positions means parsing both
             * first; as text, "10" sorts before "9".
             */
            private String chapterpos;
            private String txtoraudio;
            private String bookchapternum;
            private String bookfeetype;

            public String getIslock() {
                return islock;
            }

            public String getProgress() {
                return progress;
            }

            public String getUserloginname() {
                return userloginname;
            }

            public String getId() {
                return id;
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

            public String getChapterpos() {
                return chapterpos;
            }

            public String getTxtoraudio() {
                return txtoraudio;
            }

            public String getBookchapternum() {
                return bookchapternum;
            }

            public String getBookfeetype() {
                return bookfeetype;
            }
        }
    }
}
