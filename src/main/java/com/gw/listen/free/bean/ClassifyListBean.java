/*
 * Holds a book list reply: data wraps collectsarray, and each row holds a book's id, name, cover,
 * announcer, profile, play count and fee type, all as text. Gson fills fields by key.
 */
package com.gw.listen.free.bean;

import java.util.List;

/** Reply of the old API, read with Gson: the field names are the JSON keys. */
public class ClassifyListBean {
    /**
     * Null when the reply has no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CollectsarrayBean> collectsarray;

        public List<CollectsarrayBean> getCollectsarray() {
            return collectsarray;
        }

        public static class CollectsarrayBean {
            private String bookid;
            private String bookname;
            private String bookpic;
            /**
             * This row reads the announcer key, where CollectionListBean's otherwise matching row
             * reads bookauthor, so the two row types are not interchangeable.
             */
            private String announcer;
            private String profile;
            /**
             * Play count as text; parse it before sorting or doing arithmetic with it.
             */
            private String playcount;
            private String bookfeetype;

            public String getBookid() {
                return bookid;
            }

            public String getBookname() {
                return bookname;
            }

            public String getBookpic() {
                return bookpic;
            }

            public String getAnnouncer() {
                return announcer;
            }

            public String getProfile() {
                return profile;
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
