/*
 * Opens the assistant settings screen under Robolectric, turns the optimisation switch on, and
 * checks that the change is POSTed to a loopback HTTP server. It then checks that the change is
 * kept both on the switch and in the saved setting state. The server binds the port from
 * standin.settingsPort, and the capability base URL system property is pointed at it; stop undoes
 * both. Request bodies pass from the server's thread to the test thread through a blocking queue,
 * which next drains while keeping the main looper running.
 */
package com.mi.earphone.settings.ui.xiaoai

import android.os.Looper
import androidx.startup.InitializationProvider
import com.mi.earphone.settings.R
import com.sun.net.httpserver.HttpServer
import com.xiaomi.fitness.widget.SwitchButtonTwoLineTextView
import com.xiaomi.aimiwear.sdk.aivs.config.ConfigCache
import com.xiaomi.aimiwear.sdk.aivs.net.model.TokenInfo
import com.xiaomi.ai.internal.config.SettingsStateManager
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The assistant settings screen, opened through its manifest entry, hands a changed switch to the settings service. */
@RunWith(RobolectricTestRunner::class)
class XiaoAiSettingsTest {
    /**
     * Created for each test instance on a fixed port, so stop must release the port before another
     * instance binds it.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), standin.settingsPort), 0)
    /**
     * Filled on the server's handler thread; the blocking queue lets the test thread wait for it.
     */
    private val bodies = LinkedBlockingQueue<String>()

    @After
    fun stop() {
        server.stop(0)
        System.clearProperty("ai.capability.base_url")
    }

    /**
     * Up to 300 rounds of idling the main looper and then waiting 100 ms, so main-thread work that
     * sends the request can run during the wait; fails with "no answer" if no body arrives.
     */
    private fun <T> LinkedBlockingQueue<T>.next(): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            poll(100, TimeUnit.MILLISECONDS)?.let { return it }
        }
        error("no answer")
    }

    @Test
    fun aChangedSwitchReachesTheSettingsService() {
        Robolectric.setupContentProvider(InitializationProvider::class.java) // the system starts the manifest's providers
        // Only POST bodies are queued; every request gets the same success JSON with status true.
        server.createContext("/voiceassistant/privacy/status") { ex ->
            if (ex.requestMethod == "POST") bodies.put(ex.requestBody.readBytes().decodeToString())
            val bytes = """{"code":200,"message":"","data":{"status":true,"watermark":1,"privacy":null}}""".toByteArray()
            // The length sent is the byte count of the encoded body.
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        // Set after start, so the URL carries the port the server actually bound.
        System.setProperty("ai.capability.base_url", "http://127.0.0.1:${server.address.port}")
        // Puts a token into the config cache before the screen opens; its expiry field is
        // Long.MAX_VALUE.
        ConfigCache.tokenInfo = TokenInfo("tok", "refresh", "open", Long.MAX_VALUE, 0, "", "")
        // Starts from off, so checking the switch is a real change.
        SettingsStateManager.saveSettingState("voice_optimization_switch", false)
        val activity = Robolectric.buildActivity(XiaoAiSettingsActivity::class.java).setup().get()
        // Runs posted main-thread work so the fragment is attached before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if there is no settings fragment or more than one.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<XiaoAiSettingsFragment>().single()
        val switch = fragment.requireView().findViewById<SwitchButtonTwoLineTextView>(R.id.optimization)

        switch.getSwitchButton().setChecked(true)
        // The POSTed body must carry the new value under speech_recognition.
        assertTrue(bodies.next().contains("\"speech_recognition\":true"))
        standin.awaitMain(3000) { switch.switch && SettingsStateManager.getSettingState("voice_optimization_switch", false) == true } // the answer is taken
        assertEquals(true, switch.switch)
        assertEquals(true, SettingsStateManager.getSettingState("voice_optimization_switch", false))
    }
}
