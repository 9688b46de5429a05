package com.lib.common.network.interceptor

import com.lib.common.util.LogUtils
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Logs each request (method, URL, body) and its answer (status, time taken, body) through
 * LogUtils.debugInfo; the answer body is peeked, so the caller still reads all of it.
 */
class LogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body?.let { b -> Buffer().also { b.writeTo(it) }.readUtf8() }
        LogUtils.debugInfo(TAG, "--> ${request.method} ${request.url} $body")
        val start = System.nanoTime()
        val response = chain.proceed(request)
        val took = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
        val answer = response.peekBody(MAX_BODY).string()
        LogUtils.debugInfo(TAG, "<-- ${response.code} ${request.url} (${took}ms) $answer")
        return response
    }

    private companion object {
        const val TAG = "LogInterceptor"
        const val MAX_BODY = 256 * 1024L
    }
}
