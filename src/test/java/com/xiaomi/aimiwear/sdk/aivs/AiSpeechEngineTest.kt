/*
 * Runs AiSpeechEngine against an AivsStandInServer. After init and startup the engine must report
 * a connection; then a text query sent after a wake-up must come back to the chat listener both as
 * the recognized query and as the answer, and the dialog state must reach the device. Callbacks
 * are posted to the main looper, so every wait runs that looper while it polls a blocking queue.
 * setUp prepares what app start would, and tearDown destroys the singleton engine and stops the
 * server.
 */
package com.xiaomi.aimiwear.sdk.aivs

import com.tencent.mmkv.MMKV
import com.xiaomi.ability.common.LibContextHolder
import com.xiaomi.ability.music.MusicApiService
import com.xiaomi.ability.radio.RadioApiService
import com.xiaomi.ai.android.core.AivsStandInServer
import com.xiaomi.ai.android.core.Engine
import com.xiaomi.aimiwear.sdk.aivs.data.model.AccountConfig
import com.xiaomi.aimiwear.sdk.aivs.data.model.AuthConfig
import com.xiaomi.aimiwear.sdk.aivs.engine.listener.ISpeechChatListener
import com.xiaomi.aimiwear.sdk.aivs.engine.listener.ISpeechEngineListener
import android.os.Looper
import androidx.fragment.app.Fragment
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // a sandbox of its own: the assistant's singletons stay apart from other tests'
class AiSpeechEngineTest {
    /**
     * A new server for each test; setUp hands its URL over through the Engine.SERVER_URL_KEY
     * property.
     */
    private val server = AivsStandInServer()
    private val engine = AiSpeechEngine.INSTANCE

    @Before
    fun setUp() {
        // what the library initializer does at app start
        LibContextHolder.init(RuntimeEnvironment.getApplication())
        MMKV.initialize(RuntimeEnvironment.getApplication())
        // Set before engine.init so that the engine connects to the local server.
        System.setProperty(Engine.SERVER_URL_KEY, server.startAndGetUrl())
    }

    @After
    fun tearDown() {
        // The engine is a singleton; destroying it here, before the server stops, lets the next
        // test start from a fresh engine.
        engine.destroy()
        server.stop()
        System.clearProperty(Engine.SERVER_URL_KEY)
    }

    // the engine hands its callbacks to the main thread
    private fun <T> LinkedBlockingQueue<T>.next(): T {
        // Each of up to 300 rounds runs the queued main-looper work and then polls for 100 ms, so
        // it gives up with an error after about 30 s of polling.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            poll(100, TimeUnit.MILLISECONDS)?.let { return it }
        }
        error("no answer")
    }

    @Test
    fun aTextQueryReachesTheCloudAndItsAnswerComesBackToTheChatListener() {
        val connected = LinkedBlockingQueue<Boolean>()
        val queries = LinkedBlockingQueue<String>()
        val answers = LinkedBlockingQueue<String>()
        val dialogStates = LinkedBlockingQueue<Int>()
        // Both observers are added before init and startup, so the first connect state and the
        // first query cannot arrive before a listener is in place.
        engine.addEngineObserver("test", null, object : ISpeechEngineListener {
            override fun onConnectState(isConnected: Boolean) {
                connected.add(isConnected)
            }

            override fun onDialogState(state: Int) {}
            override fun sendEventToApp(transactionId: String?, requestId: String?, payload: String?, event: Int, fragment: Fragment?) {}
            override fun syncStateToDevice(dialogState: Int, engineState: Int, ttsState: Int) {
                dialogStates.add(dialogState)
            }
            override fun sendEventToDevice(transactionId: String?, requestId: String?, event: Int) {}
            override fun sendEventToDevice(transactionId: String, requestId: String, payload: String?, event: Int, resourceId: String?) {}
            override fun onSpeechEventTrack(eventName: String, params: Map<String, Any>?, isNeedToJson: Boolean) {}
            override fun onSpeechEventTrack(eventName: String, params: Map<String, Any>?) {}
        })
        engine.addChatDataObserver("test", null, object : ISpeechChatListener {
            override fun onQueryRecognize(
                sessionId: String?, dialogId: String?, query: String?, isFinal: Boolean,
                isFromPostImageForLinkImgId: Boolean?, instructionJson: String?, streamId: String?
            ) {
                queries.add(query.orEmpty())
            }

            override fun onTextResponseSynthesizer(
                sessionId: String?, dialogId: String?, result: String?, isFinal: Boolean, instructionJson: String?, streamId: String?
            ) {
                answers.add(result.orEmpty())
            }

            override fun onAlipayTextResponseSynthesizer(
                sessionId: String?, dialogId: String?, result: String?, isFinal: Boolean, instructionJson: String?, streamId: String?
            ) {}

            override fun addToChatHistory(
                sessionId: String?, dialogId: String, content: String, type: Int, timestamp: Long, isAgent: Boolean, isAiGenerate: Boolean
            ) {}
        })

        // as the glasses' method converter starts it
        val app = RuntimeEnvironment.getApplication()
        // The music and radio services are initialized with callbacks that do nothing, before the
        // engine itself.
        MusicApiService.INSTANCE.init(app, { _, _, _, _, _ -> }, { _, _, _, _, _, _ -> }, { _, _ -> })
        RadioApiService.INSTANCE.init(app, { _, _, _, _, _ -> }, { _, _, _, _ -> }, { _, _ -> })
        engine.init(RuntimeEnvironment.getApplication(), AuthConfig("client", "secret", "https://redirect.example", "1", "device"))
        // startup opens the connection; the first connect state reported must be true.
        engine.startup(AccountConfig("user", "token", false))
        assertEquals(true, connected.next())

        // a wake-up opens the dialog, then the query goes to the cloud
        engine.onReceiveRequestId("request-1", "transaction-1", 1)
        engine.postNlpEvent("what time is it")

        assertEquals("what time is it", queries.next())
        // The server answers with the query's own text, so the answer and the query are the same
        // string.
        assertEquals("what time is it", answers.next())
        // the open dialog's state (2) is synced to the device
        while (dialogStates.next() != 2) continue
    }
}
