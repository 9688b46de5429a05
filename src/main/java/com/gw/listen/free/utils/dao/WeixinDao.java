/*
 * Holds an app id and app secret in encrypted form and decrypts each one on every read with
 * RSAUtil and the class's private key. One shared instance is reached through getInstance.
 */
package com.gw.listen.free.utils.dao;

import com.gw.listen.free.utils.read.RSAUtil;

public class WeixinDao {

    private String appid;
    private String appSecret;
    private static WeixinDao weixinDao;

    private String privateKey = "YOUR_RSA_PRIVATE_KEY";

    public String getAppid() {
        // Returns "" when no id has been set instead of decrypting.
        if (appid!=null){
            return RSAUtil.decrypt(appid,privateKey);
        }
        return "";
    }

    public void setAppid(String appid) {
        // Stores the ciphertext exactly as given; it is decrypted only in the getter.
        this.appid = appid;
    }

    public String getAppSecret() {
        return RSAUtil.decrypt(appSecret,privateKey);
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public static WeixinDao getInstance() {
        // Creates the instance on the first call, and every later call returns that same object,
        // so values set by one caller are seen by all.
        if (weixinDao == null) {
            weixinDao = new WeixinDao();
        }

        return weixinDao;
    }
}
