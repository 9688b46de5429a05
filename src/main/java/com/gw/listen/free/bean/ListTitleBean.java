/*
 * Holds a parsed reply listing ranking titles, each with an id, a ranking id and a title. Gson
 * fills them as text, and a missing key leaves null.
 */
package com.gw.listen.free.bean;

import java.util.List;

/** Reply of the old API, read with Gson: the field names are the JSON keys. */
public class ListTitleBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RankingarrayBean> rankingarray;

        public List<RankingarrayBean> getRankingarray() {
            return rankingarray;
        }

        public static class RankingarrayBean {
            private String id;
            /**
             * Read from the camel-case key rankingId, so it is a separate value from id.
             */
            private String rankingId;
            private String title;

            public String getId() {
                return id;
            }

            public String getRankingId() {
                return rankingId;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
