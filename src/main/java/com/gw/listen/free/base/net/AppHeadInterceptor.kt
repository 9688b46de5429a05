/*
 * An OkHttp interceptor that adds a bearer Authorization header, built from the token cached by
 * CacheUtil, and a JSON Content-Type header to each request, then passes it on and returns the
 * response unchanged.
 */
package com.gw.listen.free.base.net

import com.gw.listen.free.utils.CacheUtil
import okhttp3.Interceptor
import okhttp3.Response

class AppHeadInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        //发送请求之前
        val builder = chain.request().newBuilder()
        builder.addHeader("Authorization", "Bearer ${CacheUtil.getToken()}").build()
        builder.addHeader("Content-Type", "application/json;charset=UTF-8").build()
        val response = chain.proceed(builder.build())
        //收到响应之后
        return response
    }
}
