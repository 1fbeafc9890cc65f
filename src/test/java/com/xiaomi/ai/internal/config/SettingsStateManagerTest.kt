package com.xiaomi.ai.internal.config

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import com.tencent.mmkv.MMKV
import com.xiaomi.ability.common.LibContextHolder
import com.xiaomi.aimiwear.sdk.aivs.config.ConfigCache
import com.xiaomi.aimiwear.sdk.aivs.net.model.TokenInfo
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsStateManagerTest {
    /**
     * Bound to standin.settingsPort rather than an OS-chosen port.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", standin.settingsPort), 0)

    @After
    fun tearDown() {
        server.stop(0)
        System.clearProperty("ai.capability.base_url")
    }

    private fun <T> LinkedBlockingQueue<T>.next(): T {
        // the result is handed over on the main thread
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            poll(100, TimeUnit.MILLISECONDS)?.let { return it }
        }
        error("no answer")
    }

    @Test
    fun switchesAreStoredOnlyAsTheServerTakesThem() {
        // The privacy service accepts every update unless it is told to refuse.
        val bodies = LinkedBlockingQueue<String>()
        // Read by the handler on each request, so setting it later changes the answers that
        // follow.
        var accept = true
        server.createContext("/voiceassistant/privacy/status") { ex ->
            bodies.put(ex.requestMethod + " " + ex.requestHeaders.getFirst("Authorization") + " " + ex.requestBody.readBytes().decodeToString())
            // The reply's status echoes accept, and that status decides the result the caller
            // sees.
            val bytes = """{"code":200,"message":"","data":{"status":$accept,"watermark":1,"privacy":null}}""".toByteArray()
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        // the smart-home service answers with the switch it keeps, here always off
        server.createContext("/voiceassistant/miotauth/status") { ex ->
            bodies.put(ex.requestMethod + " " + ex.requestBody.readBytes().decodeToString())
            val bytes = """{"accredit_switch":false}""".toByteArray()
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        // The base URL here has no trailing slash.
        System.setProperty("ai.capability.base_url", "http://127.0.0.1:${server.address.port}")
        LibContextHolder.context = RuntimeEnvironment.getApplication()
        // MMKV is initialized before any setting is saved or read.
        MMKV.initialize(RuntimeEnvironment.getApplication())
        // The cached token "tok" has an expiry of Long.MAX_VALUE. It shows up as the Authorization
        // value, which is why the request starts with "POST tok ".
        ConfigCache.tokenInfo = TokenInfo("tok", "refresh", "open", Long.MAX_VALUE, 0, "", "")
        // A stored false here is what appears as "speech_recognition":false in the request body.
        SettingsStateManager.saveSettingState("voice_optimization_switch", false)

        val results = LinkedBlockingQueue<Pair<Boolean, String?>>()
        SettingsStateManager.setVoiceWakeupValue(false) { ok, msg -> results.put(ok to msg) }
        assertEquals(true to null, results.next())
        // the other two switches go along with their stored values
        val sent = bodies.take()
        assertTrue(sent, sent.startsWith("POST tok "))
        assertTrue(sent, sent.contains("\"voice_wakeup\":false") && sent.contains("\"speech_recognition\":false") &&
            sent.contains("\"client_log_upload\":true"))
        // Accepted, so the stored voice_wakeup_switch becomes false and the default of true is not
        // used.
        assertEquals(false, SettingsStateManager.getSettingState("voice_wakeup_switch", true))

        accept = false
        SettingsStateManager.setVoiceWakeupValue(true) { ok, msg -> results.put(ok to msg) }
        // Refused: the callback gets false, and the switch keeps the false stored earlier.
        assertEquals(false to null, results.next())
        assertEquals(false, SettingsStateManager.getSettingState("voice_wakeup_switch", true))
        // The refused request's body is still queued. Clearing it lets the next take() read the
        // smart-home request.
        bodies.clear()

        // the switch stored is the one the server answers with, not the one asked for
        SettingsStateManager.setSmartHomeControlState(true) { ok, msg -> results.put(ok to msg) }
        assertEquals(false to null, results.next())
        // Asked for true, server answered false: the callback reports false and false is stored.
        assertEquals("POST {\"accredit_switch\":true}", bodies.take())
        assertFalse(SettingsStateManager.getSmartHomeControlState())
    }
}
