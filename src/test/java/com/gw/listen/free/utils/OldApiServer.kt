package com.gw.listen.free.utils

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A small HTTP server on 127.0.0.1 standing in for the old version's API in a test: it answers
 * each path with what [answers] holds for it (status and body), 404 otherwise, and keeps every
 * request it was sent.
 */
class OldApiServer : AutoCloseable {
    data class Request(val method: String, val pathAndQuery: String, val form: Map<String, String>)

    val answers = HashMap<String, Pair<Int, String>>()
    val requests = CopyOnWriteArrayList<Request>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    init {
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val form = body.split('&').filter { it.contains('=') }.associate {
                val (k, v) = it.split('=', limit = 2)
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            }
            requests.add(Request(exchange.requestMethod, exchange.requestURI.toString(), form))
            val (status, answer) = answers[exchange.requestURI.path] ?: (404 to "")
            val bytes = answer.toByteArray()
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    val port: Int get() = server.address.port

    override fun close() = server.stop(0)

    companion object {
        /** Runs the main looper (where the answers arrive) until [done] holds, 10 s at most. */
        fun runMainUntil(done: () -> Boolean): Boolean {
            val end = System.currentTimeMillis() + 10_000
            while (!done() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            return done()
        }
    }
}
