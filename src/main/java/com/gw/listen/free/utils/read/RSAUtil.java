package com.gw.listen.free.utils.read;

/**
 * Its one caller (utils.dao.WeixinDao) keeps the app's WeChat keys in encrypted form and would
 * reveal them through decrypt. This build reveals no hidden key: decrypt decodes nothing and
 * gives an empty string, as for a key that was never set. WeChat is a stand-in here and needs none.
 */
public class RSAUtil {

    public static String decrypt(String data, String privateKey) {
        return "";
    }
}
