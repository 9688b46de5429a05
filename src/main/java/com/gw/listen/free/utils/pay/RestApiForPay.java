/*
 * Builds the payment requests and hands them to the shared RestApi. Each method wraps the caller's
 * JSON string in a form field named "jsonValue", POSTs it to a path under Host.BASE_URL, and
 * passes a string label, the request and the caller's callback to RestApi.getInstance().enqueue.
 * Results come back only through that OnRequestResult. The class itself holds no state beyond its
 * lazily created single instance.
 */
package com.gw.listen.free.utils.pay;

import com.gw.listen.free.utils.netapi.Host;
import com.gw.listen.free.utils.netapi.OnRequestResult;
import com.gw.listen.free.utils.netapi.RestApi;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * 支付接口
 */
public class RestApiForPay
{
    private RestApiForPay()
    {
    }

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static RestApiForPay sRestApi;


    /**
     * synchronized so two threads calling this at once cannot each create an instance.
     */
    public static synchronized RestApiForPay getInstance()
    {
        if (sRestApi == null)
        {
            sRestApi = new RestApiForPay();
        }
        return sRestApi;
    }


    /**
     * 调取微信支付
     */
    public void postWx(String json, OnRequestResult onRequestResult)
    {
        // The server reads the whole payload from the single "jsonValue" form field, so the caller
        // must pass it already serialized.
        FormBody requestBody = new FormBody.Builder()
                .add("jsonValue", json)
                .build();
        // The path is joined onto the API's host, as RestApi joins its paths.
        Request request = new Request.Builder()
                .url(Host.BASE_URL + "/wechatPay/wxAppPay")
                .post(requestBody)
                .build();
        // The callback passed in receives the outcome; this method returns before any result is
        // known.
        RestApi.getInstance().enqueue("wxPay", request, onRequestResult);
    }

    /**
     * 调取支付宝
     */
    public void postAli(String json, OnRequestResult onRequestResult)
    {
        FormBody requestBody = new FormBody.Builder()
                .add("jsonValue", json)
                .build();
        Request request = new Request.Builder()
                .url(Host.BASE_URL + "/wechatPay/wxAppPay/aliPay/getAliPayDataDetails")
                .post(requestBody)
                .build();
        RestApi.getInstance().enqueue("aliPay", request, onRequestResult);
    }


    /**
     * 调取支付签名
     */
    public void postPaySign(String json, OnRequestResult onRequestResult)
    {
        FormBody requestBody = new FormBody.Builder()
                .add("jsonValue", json)
                .build();
        Request request = new Request.Builder()
                .url(Host.BASE_URL + "/wechatPay/wxAppPay/unifiedPay/getPaySign")
                .post(requestBody)
                .build();
        RestApi.getInstance().enqueue("paySign", request, onRequestResult);
    }

    /**
     * Sends to the same path as postWx but uses the "paySign" label, the same label as
     * postPaySign.
     */
    public void postSFTPaySign(String json, OnRequestResult onRequestResult)
    {
        FormBody requestBody = new FormBody.Builder()
                .add("jsonValue", json)
                .build();
        Request request = new Request.Builder()
                .url(Host.BASE_URL + "/wechatPay/wxAppPay")
                .post(requestBody)
                .build();
        RestApi.getInstance().enqueue("paySign", request, onRequestResult);
    }
}
