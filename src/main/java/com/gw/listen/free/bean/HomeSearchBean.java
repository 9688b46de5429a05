/*
 * Holds a parsed search reply with two top-level parts, data and recommend_data, each holding its
 * own list of books. Gson sets the fields, and either part stays null when its key is absent from
 * the reply. Getters hand out the held objects and lists themselves.
 */
package com.gw.listen.free.bean;

import java.util.List;

/** Reply of the old API, read with Gson: the field names are the JSON keys. */
public class HomeSearchBean {
    private DataBean data;
    /**
     * Read from its own key, so it can be present while data is null, or the other way round.
     */
    private RecommendDataBean recommend_data;

    public DataBean getData() {
        return data;
    }

    public RecommendDataBean getRecommend_data() {
        return recommend_data;
    }

    public static class DataBean {
        /**
         * Elements use the key bookpic, not bookpic_url as in HomeBean, so the picture is read
         * from a differently named JSON key.
         */
        private List<BookarrayBean> bookarray;

        public List<BookarrayBean> getBookarray() {
            return bookarray;
        }

        public static class BookarrayBean {
            private String bookid;
            private String bookname;
            private String bookpic;
            private String announcer;
            private String profile;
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

    public static class RecommendDataBean {
        /**
         * Holds the same seven fields as DataBean's list, but BookarrayBean here is a separate
         * nested type. A list from one part therefore can't be assigned to the other without
         * copying each entry.
         */
        private List<BookarrayBean> bookarray;

        public List<BookarrayBean> getBookarray() {
            return bookarray;
        }

        public static class BookarrayBean {
            private String bookid;
            private String bookname;
            private String bookpic;
            private String announcer;
            private String profile;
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
