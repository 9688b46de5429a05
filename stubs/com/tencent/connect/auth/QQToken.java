// Stand-in for the QQ Connect SDK (com.tencent.tauth, com.tencent.connect), not served by any
// registry: QQ is not installed, so every sign-in and user-info request fails (on the main thread).
package com.tencent.connect.auth;

/** The app id with the signed-in user's open id and access token. */
public class QQToken {
    private final String appId;
    private String openId;
    private String accessToken;
    private String expiresIn;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }
}
