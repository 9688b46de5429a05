package com.gw.listen.free.utils.netapi;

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


}
