package com.gw.listen.free.bean;

import java.io.Serializable;

/** Reply of the old API, read with Gson: the field names are the JSON keys. */
public class MusicListBean {
    public static class DataBean {
        public static class InfoBean implements Serializable {
            private String music_name;
            private String duration;

            public String getMusic_name() {
                return music_name;
            }

            public String getDuration() {
                return duration;
            }
        }
    }
}
