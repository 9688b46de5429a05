package com.gw.listen.free.bean;

/** Rows of the works list: each row is expanded or folded. */
public class CeShiBean {
    public static class DataBean {
        public static class CeshiArrayBean {
            private boolean isZk;

            public void setIsZk(boolean isZk) {
                this.isZk = isZk;
            }
        }
    }
}
