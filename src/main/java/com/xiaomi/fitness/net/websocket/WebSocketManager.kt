/*
 * Keeps one websocket client per listener key and builds each connection's URL and headers.
 * startConnect first detaches and closes any earlier client under the key on an io thread and
 * gathers cookies and query parameters. Then, on the main thread, it adds a fresh session id,
 * builds the regional URL, stores the new client and connects it. send and close look up clients
 * by the same key, and a closed client stays in the map until a later startConnect overwrites it.
 */
package com.xiaomi.fitness.net.websocket

import com.google.gson.Gson
import com.xiaomi.fitness.common.extensions.io
import com.xiaomi.fitness.common.extensions.main
import com.xiaomi.fitness.common.log.Logger
import java.net.URLEncoder
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WebSocketManager @Inject constructor(
    private val mCookieProvider: CookieProvider,
    private val mRegionQuery: RegionQuery,
) {
    private var sequenceNum: AtomicInteger = AtomicInteger()
    private val gson by lazy { Gson() }
    internal val TAG = "WebsocketUtilTest"
    /**
     * Keyed by WebSocketListener.key, so listeners that share a key replace each other's client.
     */
    internal var clientMap = mutableMapOf<String, SimpleWebsocketClient>()

    internal fun buildUrI(
        url: String,
        cookies: MutableMap<String, String>,
        params: MutableMap<String, String>
    ): String {
        if (!url.contains("api.service.example")) {
            return url
        }

        val region = mRegionQuery.region
        Logger.d(TAG, "Current region is $region")
        val regionUrl = getUrlWithRegionIfNeed(url, region)
        Logger.d(TAG, "switch to current region's url($regionUrl)")

        // pass the region along with the connection headers
        cookies["region_tag"] = region

        val sb = StringBuilder(regionUrl)
        sb.append("?")

        val sb2 = StringBuilder(sb.toString())
        params.keys.forEach { key ->
            val value = params[key]
            sb2.append(key)
            sb2.append("=")
            sb2.append(value)
            sb2.append("&")
        }

        params.keys.forEach { key ->
            val value = params[key]
            sb.append(key)
            sb.append("=")
            sb.append(URLEncoder.encode(value, "UTF-8"))
            sb.append("&")
        }
        // Drops the trailing "&"; with no params it drops the "?" instead, leaving the bare
        // regional URL.
        sb.deleteCharAt(sb.length - 1)
        return sb.toString()
    }

    private fun closeQuietly(key: String) {
        // Any client under the key, open or still connecting, is detached and closed; it stays in the map.
        if (clientMap[key] != null) {
            clientMap[key]?.removeListener()
            clientMap[key]?.close()
        }

    }

    private fun getUrlWithRegionIfNeed(urlString: String, region: String): String {
        var finalUrl = urlString
        // 有地区且不是测试环境
        if (region.isNotEmpty()) {
            if (!urlString.startsWith("wss://staging") && !urlString.startsWith("wss://pv")) {
                finalUrl = urlString.replace("://", "://${region}.")
                StringBuilder().apply {
                    append("getUrlWithRegionIfNeed: url:")
                    append(finalUrl)
                }
            }
        }
        return finalUrl
    }

    /**
     * A null key does nothing, and the client stays in the map, so once it has closed, send
     * reports false for that key.
     */
    fun close(key: String?) {
        clientMap[key ?: return]?.close()
    }

    fun reconnect() {

    }

    fun send(message: String, key: String?): Boolean {
        try {
            // A null key, missing client or closed client drops the message and returns false.
            if (clientMap[key ?: return false]?.isOpen == true) {
                clientMap[key ?: return false]?.send(message)
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }


    fun startConnect(listener: WebSocketListener) {
        io {
            // Runs before the new client is built, so callbacks from the earlier client under this
            // key stop before its replacement is stored.
            closeQuietly(listener.key)
            val headers = mCookieProvider.provideHeaders().toMutableMap()
            val queryParams = mCookieProvider.provideQueryParams().toMutableMap()
            main {
                val uid = UUID.randomUUID().toString()
                queryParams["session_id"] = uid
                val reConnectUrl = buildUrI(WEBSOCKET_SERVER, headers, queryParams)
                Logger.e(
                    "websocket-build",
                    "build connect session_id: $uid",
                    "websocket"
                )
                Logger.e(TAG, "websocket url is $reConnectUrl", "websocket")
                // Storing the client before connect lets send and close find it while it is still
                // connecting; send returns false until the connection is open.
                clientMap[listener.key] = SimpleWebsocketClient(reConnectUrl, headers, listener)
                // The Java-WebSocket client pings at this interval in seconds and drops the link
                // if no pong arrives in time.
                clientMap[listener.key]!!.connectionLostTimeout = 30
                clientMap[listener.key]!!.connect()
            }

        }
    }
}
