package com.gw.listen.free.bean;

import java.util.List;

/** Reply of the old API, read with Gson: the field names are the JSON keys. */
public class FunnyListBean {
    private List<CollectsarrayBean> collectsarray;

    public List<CollectsarrayBean> getCollectsarray() {
        return collectsarray;
    }

    public static class CollectsarrayBean {
        private String username;
        private String duration;
        private String addtime;

        public String getUsername() {
            return username;
        }

        public String getDuration() {
            return duration;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
