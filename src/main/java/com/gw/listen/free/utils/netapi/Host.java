package com.gw.listen.free.utils.netapi;

import com.gw.listen.free.utils.CacheUtil;

/**
 * 域名
 */
public class Host {

    /**
     * These URLs are public and non-final, so any code can reassign them at runtime, and every
     * later read sees the new value.
     */
    public static String BASE_URL = "http://203.0.113.10";


    public static String BASE_URL_CS = "http://192.168.0.78:888";

    //直播
    public static String BASE_URL_ZHIBO = "http://test.ds_api.example";


    //百度
    public static String BAIDU_URL = "https://aip.baidubce.com/oauth/2.0/token";

    public static String BAIDU_URL2 = "https://aip.baidubce.com/rest/2.0/face/v3/person";

    // The app's URL setting (CacheUtil.setUrl, which the developer settings write), when set,
    // points every address at its host before the first request: the old API answers there on the
    // port the bare host implies and on the ports its paths name (":3000", ":3001").
    static {
        String url = CacheUtil.INSTANCE.getUrl();
        if (!url.isEmpty()) {
            java.net.URI uri = java.net.URI.create(url);
            BASE_URL = BASE_URL_CS = BASE_URL_ZHIBO = uri.getScheme() + "://" + uri.getHost();
            BAIDU_URL = BASE_URL + "/oauth/2.0/token";
            BAIDU_URL2 = BASE_URL + "/rest/2.0/face/v3/person";
        }
    }

}
