/*
 * Holds a parsed reply listing entries of three int values: price, type and coin. Unlike the other
 * replies, these entries have setters.
 */
package com.gw.listen.free.bean;

import java.util.List;

/** Reply of the old API, read with Gson: the field names are the JSON keys. */
public class PayActivityBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<InfoBean> info;

        public List<InfoBean> getInfo() {
            return info;
        }

        public static class InfoBean {
            /**
             * An int, so a key missing from the reply leaves 0, not null.
             */
            private int price;
            private int type;
            private int coin;

            public int getPrice() {
                return price;
            }

            /**
             * Changes the entry in place, and getInfo() returns the held list, so the change is
             * seen by every holder of this object.
             */
            public void setPrice(int price) {
                this.price = price;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getCoin() {
                return coin;
            }

            public void setCoin(int coin) {
                this.coin = coin;
            }
        }
    }
}
