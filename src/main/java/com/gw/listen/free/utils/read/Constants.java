/*
 * Holds the name of the SharedPreferences file that ConfigService opens and the key strings stored
 * in it. It also holds a folder name, an image server domain and the server code for an expired
 * token. Only the string values reach storage, so changing one makes data saved under the old
 * string unreachable.
 */
package com.gw.listen.free.utils.read;

/**
 * ConfigService 常用的 KEY 定义
 * <p>
 * SPF_CONFIG_KEY 是 SharedPreference 定义的 key
 *
 */
public class Constants {
    // SharedPreference 的 key
    public static final String SPF_CONFIG_KEY = "spf_config_key";

    // 应用渠道
    public static final String CONFIG_CHANNEL = "config_channel";

    /**
     * Where a constant's name and its string differ, the string is the stored key.
     */
    public static final String KEY_LOGIN_REMEMBER = "key_login_remember";
    public static final String KEY_READ_RRIVACY = "key_read_privacy";
    public static final String KEY_STATUS_BAR_HEIGHT = "key_status_bar_height";
    public static final String LOCAL_NOTIFY = "local_notify";
    public static final String OPEN_CHECK_VERSION = "open_check_version";
    public static final String LANGUAGE_TAG = "language_tag";

    public static final String CONFIG_FOLDER = "haiwen";
    /**
     * ConfigService lookups for the token use this string as the key.
     */
    public static final String CONFIG_TOKEN = "config_cookie_string";
    public static final String USER_ID = "config_user_id";


    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String IMG_SERVER_DOMAIN = "https://img.example";

    //token失效
    public static final String CODE_REFRESH_TOKEN = "20066";

    public static final String USERINFO_BIND_PHONE = "bindPhone";
    public static final String USERINFO_FIX_NAME = "fixName";
    public static final String USERINFO_FIX_NICKNAME = "nickname";
}
