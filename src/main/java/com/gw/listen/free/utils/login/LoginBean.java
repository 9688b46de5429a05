/*
 * Immutable result of a third-party login, handed to OnLoginListener.onLoginSuccess. WXLogin fills
 * openId, access token and union id, and passes empty strings for name, sex and avatar. QQLogin
 * fills openId, token, nickname, gender and avatar URL, and passes an empty union id.
 */
package com.gw.listen.free.utils.login;

public class LoginBean {
    private String openId;
    private String channel;

    /**
     * channel should be a ThirdChannel value, "wx" or "qq", so receivers can tell which provider's
     * fields are meaningful.
     */
    public LoginBean(String openId, String channel, String accessToken, String unionid, String name, String sex, String figureurl_qq_2) {
        this.openId = openId;
        this.channel = channel;
        this.accessToken = accessToken;
        this.unionid = unionid;
        this.name = name;
        this.sex = sex;
        this.figureurl_qq_2 = figureurl_qq_2;
    }

    private String accessToken;
    //微信的
    private String unionid;
    //QQ
    private String name;
    private String sex;
    private String figureurl_qq_2;

    public String getOpenId() {
        return openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getFigureurl_qq_2() {
        return figureurl_qq_2;
    }

    public String getChannel() {
        return channel;
    }
}
