// Stands in for the app's backend server (the API of base/net/RequestAddress.kt and the media its
// answers point at), on 127.0.0.1. Start: BackendServer.main([port]) or, in-process,
// BackendServer().start(0) -> base URL; the test hooks are on `backend` (lastSmsCode, payOrder, ...).
package backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class BackendServer {
    lateinit var backend: Backend
        private set
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val audio = HashMap<String, ByteArray>()
    private lateinit var video: ByteArray

    /** Starts on 127.0.0.1 at [port] (0 = any free port) and returns the base URL, ending in "/". */
    fun start(port: Int): String {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        val base = "http://127.0.0.1:${http.address.port}/"
        val catalog = Catalog.load()
        backend = Backend(catalog, base)
        catalog.audiobooks.forEach { a ->
            for (n in 1..a.chapters.size) audio[Catalog.partId(a.id, n)] = Media.wav(n)
        }
        video = Media.video()
        http.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                send(exchange, 500, "text/plain", (e.message ?: "error").toByteArray())
            } finally {
                exchange.close()
            }
        }
        executor = Executors.newCachedThreadPool().also { http.executor = it }
        http.start()
        server = http
        return base
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        if (exchange.requestMethod == "POST") {
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val params = HashMap<String, String>()
            if (body.isNotBlank()) {
                JsonParser.parseString(body).asJsonObject.entrySet().forEach { (key, value) ->
                    if (!value.isJsonNull) params[key] = if (value.isJsonPrimitive) value.asString else value.toString()
                }
            }
            val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer")?.trim()?.ifEmpty { null }
            val answer = backend.call(path, Req(params, token))
            send(exchange, 200, "application/json;charset=UTF-8", gson.toJson(answer).toByteArray())
            return
        }
        val name = path.substringAfterLast('/')
        val id = name.substringBeforeLast('.')
        when {
            path.startsWith("/media/audio/") && audio.containsKey(id) -> send(exchange, 200, "audio/wav", audio.getValue(id))
            path.startsWith("/media/video/") && backend.catalog.drama(Catalog.ownerOf(id)) != null ->
                send(exchange, 200, "video/mp4", video)
            path.startsWith("/cover/") && name.endsWith(".png") -> send(exchange, 200, "image/png", Media.png(id))
            path.startsWith("/agreement/") && Media.page(name) != null ->
                send(exchange, 200, "text/html;charset=UTF-8", Media.page(name)!!)
            else -> send(exchange, 404, "text/plain", "not found".toByteArray())
        }
    }

    /** Sends [bytes], or the part a "Range: bytes=a-b" header asks for (media players seek so). */
    private fun send(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.responseHeaders.set("Accept-Ranges", "bytes")
        val range = Regex("bytes=(\\d*)-(\\d*)").matchEntire(exchange.requestHeaders.getFirst("Range").orEmpty())
        var body = bytes
        var code = status
        if (range != null && status == 200 && bytes.isNotEmpty()) {
            val (a, b) = range.destructured
            val start = if (a.isEmpty()) maxOf(0, bytes.size - (b.toIntOrNull() ?: 0)) else a.toInt()
            val end = if (a.isEmpty() || b.isEmpty()) bytes.size - 1 else minOf(b.toInt(), bytes.size - 1)
            if (start > end) {
                exchange.responseHeaders.set("Content-Range", "bytes */${bytes.size}")
                exchange.sendResponseHeaders(416, -1)
                return
            }
            exchange.responseHeaders.set("Content-Range", "bytes $start-$end/${bytes.size}")
            body = bytes.copyOfRange(start, end + 1)
            code = 206
        }
        exchange.sendResponseHeaders(code, if (body.isEmpty() || exchange.requestMethod == "HEAD") -1 else body.size.toLong())
        if (exchange.requestMethod != "HEAD") exchange.responseBody.write(body)
    }

    companion object {
        /** Port: the first argument, else -Dbackend.port, else 8080. Runs until the process ends. */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.firstOrNull()?.toIntOrNull() ?: System.getProperty("backend.port")?.toIntOrNull() ?: 8080
            println("Backend stand-in running at " + BackendServer().start(port))
        }
    }
}
