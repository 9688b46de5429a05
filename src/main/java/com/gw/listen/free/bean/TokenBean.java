/*
 * Holds the account fields of a login reply as Gson fills them and hands them out through getters
 * only; with no setters, values change only by parsing. Every field is a String, so ids and flags
 * come back as text that callers must compare or convert, and a key missing from the JSON leaves
 * its field null.
 */
package com.gw.listen.free.bean;

/** Reply of the old API, read with Gson: the field names are the JSON keys. */
public class TokenBean {
    private String userid;
    private String username;
    private String nickname;
    private String mobile;
    private String user_token;
    private String loginstate;
    private String isaddinterest;
    private String jump_setpassword;
    private String user_editpassword_token;

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUser_token() {
        return user_token;
    }

    public String getLoginstate() {
        return loginstate;
    }

    public String getIsaddinterest() {
        return isaddinterest;
    }

    public String getJump_setpassword() {
        return jump_setpassword;
    }

    public String getUser_editpassword_token() {
        return user_editpassword_token;
    }
}
