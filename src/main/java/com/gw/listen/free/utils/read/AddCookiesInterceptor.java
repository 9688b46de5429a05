/*
 * Adds a fixed set of app headers to every outgoing OkHttp request, then passes it down the chain.
 * Those headers are the version code, the bearer token, the platform, the device id, the language,
 * a timestamp and a rebuilt user agent. After the response comes back, its header block is handed
 * to CookieUtils.saveHeaders, and the response is returned unchanged.
 */
package com.gw.listen.free.utils.read;

import com.gw.listen.free.basic.BaseApplication;
import com.gw.listen.free.utils.AppUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 配置全局头部信息 和接口 cookies
 */
public class AddCookiesInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();

        // header() replaces any existing app-version value, while each addHeader appends another
        // value alongside any the request already carries.
        builder.header("app-version", "" + AppUtils.getVersionCode(BaseApplication.getApp()))
                .addHeader("Authorization",
                        "Bearer" + AppUtils.getToken())
                .addHeader("charset", "utf-8")
                .addHeader("client-platform", "3")
                .addHeader("udid", AppUtils.getImei(BaseApplication.getApp()))
                .addHeader("lang", AppUtils.getLanguage())
                .addHeader("timestamp", String.valueOf(System.currentTimeMillis()))
                .removeHeader("User-Agent") //避免UA信息含有非法字符
                .addHeader("User-Agent", getUserAgent());
        //请求
        Response response = chain.proceed(builder.build());
        //保存服务器返回的 cookies
        CookieUtils.saveHeaders(response.headers().toString());
        return response;
    }

    private static String getUserAgent() {
        StringBuffer buffer = new StringBuffer();
        String agent = System.getProperty("http.agent");
        for (int i = 0, length = agent.length(); i < length; i++) {
            char c = agent.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                buffer.append(String.format("\\u%04x", (int) c));
            } else {
                buffer.append(c);
            }
        }
        // The value from AppUtils.getSubtype is appended after a single space.
        buffer.append(" " + AppUtils.getSubtype(BaseApplication.getApp()));
        return buffer.toString();
    }
}
