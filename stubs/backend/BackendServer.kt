// Stands in for the app's backend server (the API of base/net/RequestAddress.kt and the media its
// answers point at), on 127.0.0.1. Start: BackendServer.main([port]) or, in-process,
// BackendServer().start(0) -> base URL; the test hooks are on `backend` (lastSmsCode, payOrder, ...).
// With `old`, the old version's API (OldApi) answers too on 127.0.0.1:80, :3000 and :3001: its paths
// are joined onto a host without a port (utils/netapi/Host), some starting with ":3000"/":3001".
package backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.BindException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class BackendServer {
    lateinit var backend: Backend
        private set
    private val servers = ArrayList<HttpServer>()
    private var executor: ExecutorService? = null
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val audio = HashMap<String, ByteArray>()
    private lateinit var video: ByteArray
    private lateinit var address: InetAddress

    /**
     * Starts on 127.0.0.1 (or another loopback [address]) at [port] (0 = any free port) and returns
     * the base URL, ending in "/"; with [old] it answers on [OLD_PORTS] too (waiting a while for
     * another run to free them).
     */
    fun start(port: Int, old: Boolean = false, address: String = "127.0.0.1"): String {
        this.address = InetAddress.getByName(address)
        val http = HttpServer.create(InetSocketAddress(this.address, port), 0)
        val base = "http://$address:${http.address.port}/"
        val catalog = Catalog.load()
        backend = Backend(catalog, base)
        catalog.audiobooks.forEach { a ->
            for (n in 1..a.chapters.size) audio[Catalog.partId(a.id, n)] = Media.wav(n)
        }
        video = Media.video()
        executor = Executors.newCachedThreadPool()
        servers.add(http)
        if (old) OLD_PORTS.forEach { servers.add(bind(it)) }
        servers.forEach { server ->
            server.createContext("/") { exchange ->
                try {
                    handle(exchange)
                } catch (e: Exception) {
                    send(exchange, 500, "text/plain", (e.message ?: "error").toByteArray())
                } finally {
                    exchange.close()
                }
            }
            server.executor = executor
            server.start()
        }
        return base
    }

    private fun bind(port: Int): HttpServer {
        val until = System.currentTimeMillis() + 30_000
        while (true) {
            try {
                return HttpServer.create(InetSocketAddress(address, port), 0)
            } catch (e: BindException) {
                if (System.currentTimeMillis() > until) {
                    stop()
                    throw BindException("${address.hostAddress}:$port is taken (the old API answers there): ${e.message}")
                }
                Thread.sleep(200)
            }
        }
    }

    fun stop() {
        servers.forEach { it.stop(0) }
        executor?.shutdownNow()
        servers.clear()
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        if (exchange.requestMethod == "POST" || backend.serves(path)) {
            val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer")?.trim()?.ifEmpty { null }
            val answer = backend.call(path, request(exchange, token))
            send(exchange, 200, "application/json;charset=UTF-8", gson.toJson(answer).toByteArray())
            return
        }
        val name = path.substringAfterLast('/')
        val id = name.substringBeforeLast('.')
        when {
            path.startsWith("/upload/") && backend.old.uploads.containsKey(name) ->
                send(exchange, 200, "application/octet-stream", backend.old.uploads.getValue(name).bytes)
            path.startsWith("/media/audio/") && audio.containsKey(id) -> send(exchange, 200, "audio/wav", audio.getValue(id))
            path.startsWith("/media/video/") && backend.catalog.drama(Catalog.ownerOf(id)) != null ->
                send(exchange, 200, "video/mp4", video)
            path.startsWith("/cover/") && name.endsWith(".png") -> send(exchange, 200, "image/png", Media.png(id))
            path.startsWith("/agreement/") && Media.page(name) != null ->
                send(exchange, 200, "text/html;charset=UTF-8", Media.page(name)!!)
            else -> send(exchange, 404, "text/plain", "not found".toByteArray())
        }
    }

    /**
     * The request's fields: its query, then its body: a JSON object (a JSON array goes under
     * "body"), a form or multipart form (the old API's JSON travels in the field jsonValue, files
     * as parts with a file name).
     */
    private fun request(exchange: HttpExchange, token: String?): Req {
        val params = HashMap<String, String>()
        val files = HashMap<String, Upload>()
        exchange.requestURI.rawQuery?.let { form(it, params) }
        val body = exchange.requestBody.readBytes()
        val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        when {
            type.startsWith("multipart/") -> multipart(body, type.substringAfter("boundary=").trim('"'), params, files)
            type.startsWith("application/x-www-form-urlencoded") -> form(body.toString(Charsets.UTF_8), params)
            else -> json(body.toString(Charsets.UTF_8), params)
        }
        params.remove("jsonValue")?.let { json(it, params) }
        return Req(params, token, files)
    }

    private fun json(text: String, params: MutableMap<String, String>) {
        if (text.isBlank()) return
        val json = JsonParser.parseString(text)
        if (!json.isJsonObject) {
            params["body"] = json.toString()
            return
        }
        json.asJsonObject.entrySet().forEach { (key, value) ->
            if (!value.isJsonNull) params[key] = if (value.isJsonPrimitive) value.asString else value.toString()
        }
    }

    private fun form(text: String, params: MutableMap<String, String>) {
        text.split('&').filter { it.isNotEmpty() }.forEach {
            params[URLDecoder.decode(it.substringBefore('='), "UTF-8")] = URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
    }

    private fun multipart(body: ByteArray, boundary: String, params: MutableMap<String, String>, files: MutableMap<String, Upload>) {
        for (part in String(body, Charsets.ISO_8859_1).split("--$boundary")) {
            val head = part.substringBefore("\r\n\r\n", "")
            val name = Regex("; name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
            val bytes = part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
            val file = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            if (file != null) files[name] = Upload(file, bytes) else params[name] = bytes.toString(Charsets.UTF_8)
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
        /** The old API's ports: the one its host implies (80) and the ones its paths name. */
        val OLD_PORTS = listOf(80, 3000, 3001)

        /**
         * Port: the first argument, else -Dbackend.port, else 8080; the old API on [OLD_PORTS]
         * unless -Dbackend.old=false. Runs until the process ends.
         */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.firstOrNull()?.toIntOrNull() ?: System.getProperty("backend.port")?.toIntOrNull() ?: 8080
            val old = System.getProperty("backend.old") != "false"
            println("Backend stand-in running at " + BackendServer().start(port, old) +
                if (old) " and, for the old API, at http://127.0.0.1 (ports ${OLD_PORTS.joinToString()})" else "")
        }
    }
}
