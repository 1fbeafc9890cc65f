package com.xiaomi.fitness.login

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * Stand-in for the account, region, privacy and feedback services on loopback. Each route gets the
 * request's form or query fields and answers the JSON the app expects ({"code":0,"result":...});
 * [files] are served as they are (downloads); [requests] records the paths asked for.
 */
class StandInServer(
    private val routes: Map<String, (Map<String, String>) -> String>,
    port: Int = 0,
    private val files: Map<String, ByteArray> = emptyMap(),
) : AutoCloseable {
    val requests: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    init {
        server.createContext("/") { ex ->
            val path = ex.requestURI.path
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val fields = (listOfNotNull(ex.requestURI.rawQuery, body).joinToString("&")).split("&")
                .filter { "=" in it }.associate { it.substringBefore("=") to decode(it.substringAfter("=")) }
            synchronized(requests) { requests.add(path) }
            val route = routes.entries.firstOrNull { path.endsWith(it.key) }
            val reply = route?.value?.invoke(fields)?.let { """{"code":0,"result":$it}""" } ?: """{"code":404,"msg":"no route"}"""
            val file = files.entries.firstOrNull { path.endsWith(it.key) }?.value
            val bytes = file ?: reply.toByteArray()
            ex.responseHeaders.add("Content-Type", if (file != null) "application/octet-stream" else "application/json")
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    /** Base URL for the app's "app.api.host" setting: a name of this machine that still resolves with a region's prefix (standin.hosts). */
    val url: String get() = "http://standin.test:${server.address.port}/"

    /** A form value; a body that is not a form (an uploaded file) may hold bytes that do not decode, kept as they are. */
    private fun decode(value: String) = runCatching { URLDecoder.decode(value, "UTF-8") }.getOrDefault(value)

    override fun close() = server.stop(0)
}
