/*
 * Sends one request (sendEMS) through a Retrofit service built by BaseNetworkApi and turns its
 * result or exception into a ResultState in a LiveData with paresResult or paresException. serve
 * starts a raw socket server on loopback that answers each request with a fixed HTTP response, or
 * holds the connection open. send builds the service for a base URL and applies an optional change
 * to the OkHttp builder. Each test then reads the Success or Error state that results. stop closes
 * the socket after each test, which also ends the serving thread.
 */
package com.lib.common.state

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.gw.listen.free.base.net.RequestAddress
import com.gw.listen.free.beans.BaseBean
import com.lib.common.network.BaseNetworkApi
import com.lib.common.network.Factory.CoroutineCallAdapterFactory
import com.lib.common.network.exception.AppException
import com.lib.common.network.exception.Error
import com.lib.common.network.interceptor.LogInterceptor
import java.net.InetAddress
import java.net.ServerSocket
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import okhttp3.Dns
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A request through RequestAddress, built by BaseNetworkApi as NetworkApi builds it, whose answer
 * or failure goes into a LiveData the way HttpUtils.request hands it on (paresResult /
 * paresException). The server is a raw socket on 127.0.0.1; the plain Application runs (the
 * app's own start-up is not needed here).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequestResultTest {

    /**
     * The socket of the current test, kept so stop can close it.
     */
    private var server: ServerSocket? = null

    @After
    fun stop() {
        server?.close()
    }

    /** Answers every request with [answer], or holds the connection without answering if null. */
    private fun serve(answer: String?): String {
        // Port 0 takes any free port; backlog 8; bound to loopback only.
        val socket = ServerSocket(0, 8, InetAddress.getLoopbackAddress())
        server = socket
        thread(isDaemon = true) {
            while (true) {
                // After stop closes the socket, accept throws, and the null ends the thread.
                val client = runCatching { socket.accept() }.getOrNull() ?: break
                val input = client.getInputStream().bufferedReader()
                var length = 0
                while (true) {
                    val line = input.readLine() ?: break
                    if (line.isEmpty()) break
                    // The header name is matched ignoring case; its value sets how many body
                    // characters to read before answering.
                    if (line.startsWith("Content-Length:", true)) length = line.substringAfter(':').trim().toInt()
                }
                // The body is read before answering so the request is fully consumed.
                repeat(length) { input.read() }
                // With a null answer the connection is left open and silent, so the client waits
                // until its read timeout.
                if (answer != null) {
                    client.getOutputStream().write(answer.toByteArray())
                    client.close()
                }
            }
        }
        return "http://127.0.0.1:${socket.localPort}/"
    }

    /**
     * Content-Length counts characters, which equals bytes for the ASCII bodies used here.
     */
    private fun http(status: String, body: String) =
        "HTTP/1.1 $status\r\nContent-Type: application/json\r\nContent-Length: ${body.length}\r\nConnection: close\r\n\r\n$body"

    private class Api(private val client: (OkHttpClient.Builder) -> Unit) : BaseNetworkApi() {
        /**
         * The test's builder change runs last through also, so a readTimeout it sets replaces the
         * 2 seconds set here.
         */
        override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder =
            builder.addInterceptor(LogInterceptor()).readTimeout(2, TimeUnit.SECONDS).also(client)

        override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder =
            builder.addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
    }

    private fun send(baseUrl: String, client: (OkHttpClient.Builder) -> Unit = {}): ResultState<BaseBean> {
        val api = Api(client).getApi(RequestAddress::class.java, baseUrl)
        val liveData = MutableLiveData<ResultState<BaseBean>>()
        // runCatching also catches the exceptions the call throws, so failures go to
        // paresException rather than out of the test.
        runBlocking { runCatching { api.sendEMS(mapOf("mobile" to "13800000000")) } }
            .onSuccess { paresResult(liveData, it) }
            .onFailure { paresException(liveData, it) }
        // The !! fails the test if neither hand-off left a value.
        return liveData.value!!
    }

    /**
     * The cast fails the test if the result was a Success.
     */
    private fun failure(result: ResultState<BaseBean>): AppException = (result as ResultState.Error).error

    @Test
    fun serverAnswerIsSuccessEvenWithItsErrorCode() {
        // the screens read code and msg themselves: 402 asks for a new token
        val result = send(serve(http("200 OK", """{"code":402,"msg":"token expired"}""")))
        // HTTP 200 decodes into BaseBean whatever its code field, so the result is Success and
        // code 402 reaches the caller unchanged.
        val bean = (result as ResultState.Success).data
        assertEquals(402, bean.code)
        assertEquals("token expired", bean.msg)
    }

    @Test
    fun httpErrorStatusAndNoConnectionBecomeNetworkError() {
        val error = failure(send(serve(http("500 Internal Server Error", "{}"))))
        assertEquals(Error.NETWORK_ERROR.key, error.errCode)
        assertEquals(Error.NETWORK_ERROR.value, error.errorMsg)
        // The HTTP status is kept in errorLog, while errCode and errorMsg stay generic.
        assertTrue(error.errorLog!!.contains("500"))

        // the connection refused
        val closedPort = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        // Connection refused on the freed port maps to the same NETWORK_ERROR as the 500.
        assertEquals(Error.NETWORK_ERROR.key, failure(send("http://127.0.0.1:$closedPort/")).errCode)

        // no name resolves (offline)
        val unknownHost = failure(send("http://api.offline.invalid/") {
            // Every name lookup fails with UnknownHostException, as it does with no network, and
            // this also maps to NETWORK_ERROR.
            it.dns(object : Dns {
                override fun lookup(hostname: String): List<InetAddress> = throw UnknownHostException(hostname)
            })
        })
        assertEquals(Error.NETWORK_ERROR.key, unknownHost.errCode)
    }

    @Test
    fun answerThatDoesNotDecodeBecomesParseError() {
        // "ok" is a string that cannot fill the numeric code, so Gson's decoding throws and the
        // result is PARSE_ERROR.
        val error = failure(send(serve(http("200 OK", """{"code":"ok","msg":"x"}"""))))
        assertEquals(Error.PARSE_ERROR.key, error.errCode)
    }

    @Test
    fun silentServerBecomesTimeout() {
        val baseUrl = serve(null)
        // 300 ms instead of 2 s; the silent server makes the read time out, which maps to
        // TIMEOUT_ERROR.
        val error = failure(send(baseUrl) { it.readTimeout(300, TimeUnit.MILLISECONDS) })
        assertEquals(Error.TIMEOUT_ERROR.key, error.errCode)
    }
}
