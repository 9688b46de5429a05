/*
 * Holds a parsed reply for one book: a details object and a recommend list. Gson fills the fields
 * and a missing key leaves null, or false for collection. Getters hand out the held objects
 * themselves.
 */
package com.gw.listen.free.bean;

import java.io.Serializable;
import java.util.List;

/** Reply of the old API, read with Gson: the field names are the JSON keys. */
public class ReadDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private BookdetailsBean bookdetails;
        private RecommendBean recommend;

        public BookdetailsBean getBookdetails() {
            return bookdetails;
        }

        public RecommendBean getRecommend() {
            return recommend;
        }

        /**
         * Serializable, so Java serialization can carry the details on their own. Its fields are
         * all String or boolean, which serialize without more work.
         */
        public static class BookdetailsBean implements Serializable {
            /**
             * A boolean, read from a JSON true or false, while istxtCollection is a String and
             * must be compared as text.
             */
            private boolean collection;
            private String state;
            private String txtoraudio;
            private String bookid;
            private String bookname;
            private String bookpic;
            private String bookauthor;
            private String announcer;
            private String profile;
            /**
             * Text, like playcount, so no count is parsed here.
             */
            private String booknumber;
            private String playcount;
            private String bookfeetype;
            private String istxtCollection;

            public boolean isCollection() {
                return collection;
            }

            public String getState() {
                return state;
            }

            public String getTxtoraudio() {
                return txtoraudio;
            }

            public String getBookid() {
                return bookid;
            }

            public String getBookname() {
                return bookname;
            }

            public String getBookpic() {
                return bookpic;
            }

            public String getBookauthor() {
                return bookauthor;
            }

            public String getAnnouncer() {
                return announcer;
            }

            public String getProfile() {
                return profile;
            }

            public String getBooknumber() {
                return booknumber;
            }

            public String getPlaycount() {
                return playcount;
            }

            public String getBookfeetype() {
                return bookfeetype;
            }

            public String getIstxtCollection() {
                return istxtCollection;
            }
        }

        public static class RecommendBean {
            private List<RecommendArrayBean> recommend_array;

            public List<RecommendArrayBean> getRecommend_array() {
                return recommend_array;
            }

            /**
             * Has no fields, so Gson builds one empty object per array element and drops its keys.
             * Only the list's size carries information.
             */
            public static class RecommendArrayBean {
            }
        }
    }
}
