/*
 * Drives the two translation managers end to end against an AivsStandInServer on a local URL,
 * under Robolectric. Each test points the engine at that server through the Engine.SERVER_URL_KEY
 * system property before any start call. It then collects results through a listener that feeds
 * blocking queues, and posts the same synthetic PCM block over and over until a result arrives.
 * The managers and the speech engine are singletons, so stopEngines runs before and after every
 * test to clear sessions, observers and flags left by an earlier test.
 */
package com.xiaomi.ai.internal.translation

import com.xiaomi.ability.common.LibContextHolder
import com.xiaomi.ai.android.core.AivsStandInServer
import com.xiaomi.ai.android.core.Engine
import com.xiaomi.ai.internal.engine.AiEngineManager
import com.xiaomi.ai.wear.spec.AiWearSdkResult
import com.xiaomi.ai.wear.spec.AiWearSdkResultCode
import com.xiaomi.ai.wear.spec.app.IWearableAppProxy
import com.xiaomi.ai.wear.spec.device.DeviceCategory
import com.xiaomi.ai.wear.spec.event.operate.AppOutputEvent
import com.xiaomi.ai.wear.spec.event.operate.XiaoAiTranslateMutilFirstEvent
import com.xiaomi.ai.wear.spec.event.operate.XiaoAiTranslateMutilSecondEvent
import com.xiaomi.ai.wear.spec.stream.AIStreamData
import com.xiaomi.ai.wear.spec.translation.XiaoAiTranslateConfig
import androidx.fragment.app.Fragment
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.config.ConfigCache
import com.xiaomi.aimiwear.sdk.aivs.engine.listener.ISpeechEngineListener
import com.xiaomi.aimiwear.sdk.aivs.data.model.TranslationConfig
import com.xiaomi.aimiwear.sdk.aivs.proxy.ProxyHolder
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TranslateManagerTest {
    /**
     * A new server for each test instance; tearDown stops it after every test.
     */
    private val server = AivsStandInServer()
    /**
     * A shared singleton, so its sessions outlive a single test unless stopEngines resets them.
     */
    private val manager = XiaoAiDualPathTranslateManager.INSTANCE

    @org.junit.Before // an earlier test's translation session may still hold the engines
    fun stopEngines() {
        manager.stopMutilTranslationEngine()
        XiaoAiTranslateManager.INSTANCE.stopTranslationEngine()
        // Cleared directly so the next startTranslationEngine begins from an uninitialized state.
        XiaoAiTranslateManager.isInitEngine = false
        // Drops the observer that the second test registers under the same "test" key, so the next
        // registration starts afresh.
        AiSpeechEngine.INSTANCE.removeEngineObserver("test")
        AiEngineManager.INSTANCE.destroy()
    }

    @After
    fun tearDown() {
        // Runs the same reset as before each test, then clears what the test set up: the server,
        // the URL property and the cached translation config.
        stopEngines()
        server.stop()
        System.clearProperty(Engine.SERVER_URL_KEY)
        // Without this, the next test's first start would find a config and would not give the
        // not-found refusal.
        ConfigCache.translationConfig = null
    }

    @Test
    fun eachChannelsAudioComesBackTranslatedOnItsOwnPath() {
        // Set before any start call so that the engine the managers create talks to the local
        // server.
        System.setProperty(Engine.SERVER_URL_KEY, server.startAndGetUrl())
        LibContextHolder.context = RuntimeEnvironment.getApplication()
        val events = LinkedBlockingQueue<AppOutputEvent>()
        // Captures every event the managers send to the app; the other callbacks do nothing, and
        // getTypedAppContext fails if it is called.
        ProxyHolder.setAppProxy(object : IWearableAppProxy {
            override fun onStreamData(aiStreamData: AIStreamData) {}
            override fun sendEventToApp(appOutputEvent: AppOutputEvent) { events.put(appOutputEvent) }
            override fun setAppContextListener(callback: IWearableAppProxy.AppContextCallback) {}
            override fun <T : IWearableAppProxy.AppContext> getTypedAppContext(clazz: Class<T>): T = error("unused")
        })
        val errors = LinkedBlockingQueue<AiWearSdkResult>()

        // no configs yet: refused
        manager.startMutilTranslationEngine { errors.put(it) }
        // Waits up to 30 s, because the refusal arrives through the callback and not as a return
        // value.
        assertEquals(AiWearSdkResultCode.TRANSLATION_CONFIG_NOT_FIND, errors.poll(30, TimeUnit.SECONDS)!!.code)

        // With a cached device config and one XiaoAiTranslateConfig per channel (channel 0 from
        // zh-CN to en-US, channel 1 from en-US to zh-CN), the second start is accepted.
        ConfigCache.translationConfig = TranslationConfig(DeviceCategory.EARPHONE, "client", "key", "secret", "test")
        manager.setMutilTranslateConfig(XiaoAiTranslateConfig(1, "zh-CN", "en-US", tts = false),
            XiaoAiTranslateConfig(1, "en-US", "zh-CN", tts = false))
        manager.startMutilTranslationEngine { errors.put(it) }
        // audio is dropped until the channel's session has started, so send until an answer comes
        val pcm = ByteArray(3200) { (if (it % 2 == 0) 0 else 8).toByte() }
        // Returns the first event for the wanted channel: a XiaoAiTranslateMutilFirstEvent stands
        // for channel 0, and any other event counts as channel 1. It makes up to 150 rounds of one
        // post plus a 200 ms poll, about 30 s, and then fails with whatever error was reported,
        // which may be null.
        fun answer(channel: Int): AppOutputEvent {
            repeat(150) {
                manager.postSpeechData(pcm, false, channel)
                // the other channel's late results are not this one's answer
                events.poll(200, TimeUnit.MILLISECONDS)?.takeIf { (it is XiaoAiTranslateMutilFirstEvent) == (channel == 0) }?.let { return it }
            }
            error("no answer on channel $channel: ${errors.poll()}")
        }
        val first = answer(0) as XiaoAiTranslateMutilFirstEvent
        assertEquals("zh-CN", first.bean.srcLang)
        // The destination text has the form "[target language] heard <n> ms at level <level>"; for
        // channel 0 the tag is en-US.
        assertTrue(first.bean.destStr, first.bean.destStr.matches(Regex("""\[en-US] heard \d+ ms at level 2048""")))
        // Drops channel 0 events that are still queued, so answer(1) starts from events sent after
        // this point.
        events.clear()
        val second = answer(1) as XiaoAiTranslateMutilSecondEvent
        assertEquals("en-US", second.bean.srcLang)
        assertEquals("zh-CN", second.bean.destLang)
    }

    @Test
    fun oneDirectionResultsReachTheEngineObserversAndSameLanguagesAreRefused() {
        System.setProperty(Engine.SERVER_URL_KEY, server.startAndGetUrl())
        LibContextHolder.context = RuntimeEnvironment.getApplication()
        // Set before any start call, because the single-direction manager also looks for a cached
        // config.
        ConfigCache.translationConfig = TranslationConfig(DeviceCategory.GLASSES, "client", "key", "secret", "test")
        val payloads = LinkedBlockingQueue<String>()
        // Registered under "test", the key that stopEngines removes; only payloads with event code
        // 4 are queued, and the final check shows that they carry the translation.
        AiSpeechEngine.INSTANCE.addEngineObserver("test", null, object : ISpeechEngineListener {
            override fun onDialogState(state: Int) {}
            override fun sendEventToApp(transactionId: String?, requestId: String?, payload: String?, event: Int, fragment: Fragment?) {
                if (event == 4) payloads.put(payload!!)
            }
            override fun syncStateToDevice(dialogState: Int, engineState: Int, ttsState: Int) {}
            override fun sendEventToDevice(transactionId: String?, requestId: String?, event: Int) {}
            override fun sendEventToDevice(transactionId: String, requestId: String, payload: String?, event: Int, resourceId: String?) {}
            override fun onSpeechEventTrack(eventName: String, params: Map<String, Any>?, isNeedToJson: Boolean) {}
            override fun onSpeechEventTrack(eventName: String, params: Map<String, Any>?) {}
        })
        val single = XiaoAiTranslateManager.INSTANCE
        val errors = LinkedBlockingQueue<AiWearSdkResult>()

        // Source and target are both en-US, so the start is refused with TRANSLATION_CONFIG_ERROR
        // through the callback.
        single.setTranslateConfig(XiaoAiTranslateConfig(1, "en-US", "en-US", tts = false))
        single.startTranslationEngine { errors.put(it) }
        assertEquals(AiWearSdkResultCode.TRANSLATION_CONFIG_ERROR, errors.poll(30, TimeUnit.SECONDS)!!.code)

        single.setTranslateConfig(XiaoAiTranslateConfig(1, "en-US", "zh-CN", tts = false))
        single.startTranslationEngine { errors.put(it) }
        // This is the same block as in the dual-path test, but here the answer is matched by its
        // JSON text instead of its level.
        val pcm = ByteArray(3200) { (if (it % 2 == 0) 0 else 8).toByte() }
        var payload: String? = null
        // Each round posts once and waits 200 ms, stopping at the first payload; if nothing
        // arrives in 150 rounds, payload stays null.
        for (i in 0 until 150) {
            single.postSpeechData(pcm, false)
            payload = payloads.poll(200, TimeUnit.MILLISECONDS) ?: continue
            break
        }
        // The message shows any error the engine reported; the payload is JSON carrying destLang
        // and the "[zh-CN] heard" text.
        assertTrue("${errors.poll()}", payload!!.contains("\"destLang\":\"zh-CN\"") && payload.contains("[zh-CN] heard"))
    }
}
