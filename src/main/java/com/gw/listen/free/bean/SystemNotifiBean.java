package com.gw.listen.free.bean;

import java.util.List;

/** Reply of the old API, read with Gson: the field names are the JSON keys. */
public class SystemNotifiBean {
    private boolean isRed;
    private List<UserListBean> userList;

    public boolean isIsRed() {
        return isRed;
    }

    public List<UserListBean> getUserList() {
        return userList;
    }

    public static class UserListBean {
        private String title;
        private String text;
        private String settime;

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public String getSettime() {
            return settime;
        }
    }
}
