package com.gw.listen.free.bean;

/** Reply of the old API, read with Gson: the field names are the JSON keys. */
public class UserInfoBean {
    private String nickname;
    private String sex;
    private String birthday;
    private String city;
    private String mobile;
    private String heardimgurl;

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public String getMobile() {
        return mobile;
    }

    public String getHeardimgurl() {
        return heardimgurl;
    }
}
