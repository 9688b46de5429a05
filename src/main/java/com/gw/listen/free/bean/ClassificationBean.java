package com.gw.listen.free.bean;

import java.util.List;

/** Reply of the old API, read with Gson: the field names are the JSON keys. */
public class ClassificationBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ClassifyarrayBean> classifyarray;

        public List<ClassifyarrayBean> getClassifyarray() {
            return classifyarray;
        }

        public static class ClassifyarrayBean {
            private String classifyid;
            private String title;

            public String getClassifyid() {
                return classifyid;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
