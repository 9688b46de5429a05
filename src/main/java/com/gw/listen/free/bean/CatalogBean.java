/*
 * Holds the chapter list reply: data carries the chapter_array rows and allchapternum. Gson fills
 * each field by its key, and a key missing from the reply leaves its field null, or false for the
 * two booleans.
 */
package com.gw.listen.free.bean;

import java.util.List;

/** Reply of the old API, read with Gson: the field names are the JSON keys. */
public class CatalogBean {
    /**
     * Null when the reply has no data object, so check it before reading the chapters.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ChapterArrayBean> chapter_array;
        /**
         * The total number of chapters as text, kept apart from the size of chapter_array; parse
         * it before counting with it.
         */
        private String allchapternum;

        public List<ChapterArrayBean> getChapter_array() {
            return chapter_array;
        }

        public String getAllchapternum() {
            return allchapternum;
        }

        /**
         * One chapter row. sate, downstate, flag and isdownload are its only fields with setters,
         * so code can change only those after parsing; the rest stay as the reply gave them.
         */
        public static class ChapterArrayBean {
            private String id;
            private String chaptername;
            private String chapter_num;
            private String mp3Filepath;
            private String bookfeetype;
            private String duration;
            private String filesize;
            /**
             * isvip, islock and isshowtime are flags held as strings, so compare their text,
             * because Gson does not turn a String field into a boolean.
             */
            private String isvip;
            private String islock;
            private String isshowtime;
            private String sate;
            private String downstate;
            /**
             * Unlike the text fields, these two default to false when the reply lacks them, never
             * null.
             */
            private boolean flag;
            private boolean isdownload;

            public String getId() {
                return id;
            }

            public String getChaptername() {
                return chaptername;
            }

            public String getChapter_num() {
                return chapter_num;
            }

            public String getMp3Filepath() {
                return mp3Filepath;
            }

            public String getBookfeetype() {
                return bookfeetype;
            }

            public String getDuration() {
                return duration;
            }

            public String getFilesize() {
                return filesize;
            }

            public String getIsvip() {
                return isvip;
            }

            public String getIslock() {
                return islock;
            }

            public String getIsshowtime() {
                return isshowtime;
            }

            public String getSate() {
                return sate;
            }

            public void setSate(String sate) {
                this.sate = sate;
            }

            public String getDownstate() {
                return downstate;
            }

            public void setDownstate(String downstate) {
                this.downstate = downstate;
            }

            public boolean isFlag() {
                return flag;
            }

            public void setFlag(boolean flag) {
                this.flag = flag;
            }

            public boolean isIsdownload() {
                return isdownload;
            }

            public void setIsdownload(boolean isdownload) {
                this.isdownload = isdownload;
            }
        }
    }
}
