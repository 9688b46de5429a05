/*
 * Configures the app's OkHttp client and Retrofit builder on top of BaseNetworkApi and exposes one
 * shared instance. The client gets the header interceptor, then the log interceptor, plus fixed
 * timeouts. Retrofit gets a Gson converter and the coroutine call adapter.
 */
package com.gw.listen.free.base.net

import com.google.gson.GsonBuilder
import com.gw.listen.free.AppApplication
import com.gw.listen.free.R
import com.lib.common.network.BaseNetworkApi
import com.lib.common.network.Factory.CoroutineCallAdapterFactory
import com.lib.common.network.interceptor.LogInterceptor
import java.io.InputStream
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import kotlin.LazyThreadSafetyMode
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkApi : BaseNetworkApi() {

    companion object {
        /**
         * Built on first access; the synchronized lazy makes concurrent first callers all get the
         * same instance.
         */
        val INSTANCE: NetworkApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkApi()
        }
    }

    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        //这里可以做一些设置 ... for example: Here we get certificate input stream from 'res/raw'.
        //Here we can get certificate input stream from assets, if you want.
        val inputStream: InputStream =
            AppApplication.instance.resources.openRawResource(R.raw.potatonovel)
        inputStream.close()

        // OkHttp runs application interceptors in the order they are added, so the log interceptor
        // sees requests that already carry the auth and content-type headers.
        builder.addInterceptor(AppHeadInterceptor())
        builder.addInterceptor(LogInterceptor())
        // 设置超时
        builder.connectTimeout(10, TimeUnit.SECONDS)
        // Connecting may take up to 10 seconds, while each read or write may stall for up to 8
        // seconds before the call fails.
        builder.readTimeout(8, TimeUnit.SECONDS)
        builder.writeTimeout(8, TimeUnit.SECONDS)
        return builder
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        //这里以设置 gson 库和 coroutine adapter 为例:
        builder.run {
            addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            addCallAdapterFactory(CoroutineCallAdapterFactory.create())
        }
        return builder
    }

    /**
     * Accepts a host only when it equals the one fixed name, ignoring case; every other host fails
     * verification.
     */
    fun getHostnameVerifier(): HostnameVerifier {
        return HostnameVerifier { hostname, session ->
            if (hostname.equals("your-secure-server.com", ignoreCase = true)) {
                true // 验证通过
            } else {
                false // 验证失败
            }
        }
    }
}
