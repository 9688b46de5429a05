/*
 * Mirrors a nested reply shape, data then recommend then recommend_array, where each array entry
 * describes one book (id, name, cover, announcer, play count, fee type) as text. Callers walk
 * getData().getRecommend().getRecommend_array(), and any level can be null when its key is absent,
 * so each step needs a null check before use.
 */
package com.gw.listen.free.bean;

import java.util.List;

/** Reply of the old API, read with Gson: the field names are the JSON keys. */
public class TuiJainBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private RecommendBean recommend;

        public RecommendBean getRecommend() {
            return recommend;
        }

        public static class RecommendBean {
            /**
             * Null when the key is absent and empty when the JSON array is empty; entries keep the
             * JSON array's order, and playcount stays a string to be parsed by the caller.
             */
            private List<RecommendArrayBean> recommend_array;

            public List<RecommendArrayBean> getRecommend_array() {
                return recommend_array;
            }

            public static class RecommendArrayBean {
                private String bookid;
                private String bookname;
                private String bookpic;
                private String announcer;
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

                public String getPlaycount() {
                    return playcount;
                }

                public String getBookfeetype() {
                    return bookfeetype;
                }
            }
        }
    }
}
