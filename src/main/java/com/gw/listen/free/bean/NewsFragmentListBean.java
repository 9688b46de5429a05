package com.gw.listen.free.bean;

import java.util.List;

/** Reply of the old API, read with Gson: the field names are the JSON keys. */
public class NewsFragmentListBean {
    private List<MessagelistBean> messagelist;

    public List<MessagelistBean> getMessagelist() {
        return messagelist;
    }

    public static class MessagelistBean {
        private String typename;
        private String messages;
        private boolean isee;

        public String getTypename() {
            return typename;
        }

        public String getMessages() {
            return messages;
        }

        public boolean isIsee() {
            return isee;
        }
    }
}
