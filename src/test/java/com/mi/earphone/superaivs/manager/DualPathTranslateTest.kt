package com.mi.earphone.superaivs.manager

import androidx.startup.InitializationProvider
import com.mi.earphone.superaivs.data.SuperTranslationAudioData
import com.mi.earphone.superaivs.data.SuperTranslationResult
import com.mi.earphone.superaivs.di.IAivsTranslateCallBack
import com.mi.earphone.superaivs.di.ISuperAivsTranslate
import com.mi.earphone.superaivs.di.getInstance
import com.xiaomi.ai.android.core.AivsStandInServer
import com.xiaomi.ai.android.core.Engine
import com.xiaomi.aimiwear.sdk.aivs.config.ConfigCache
import com.xiaomi.fitness.login.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.EarphoneStandIn
import standin.awaitMain
import standin.connectThroughApp
import standin.install
import standin.products
import standin.signIn
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.PI
import kotlin.math.sin

/** The app with the assistant started for the connected earphone, and a two-way session on it, as the call page's two-way mode runs one. */
class TwoWaySession {
    private val earphone = EarphoneStandIn()
    private val cloud = StandInServer(mapOf(products(earphone, functions = mapOf(5008 to "")))) // it offers the assistant
    val assistant = AivsStandInServer()
    val first = CopyOnWriteArrayList<SuperTranslationResult>()
    val second = CopyOnWriteArrayList<SuperTranslationResult>()

    fun stop() {
        earphone.stop()
        cloud.close()
        assistant.stop()
        listOf("aivs.client_secret", "aivs.api_key", "aivs.sign_secret").forEach { System.clearProperty(it) }
    }

    /** Starts the session (with the engine's [settings] or without); returns its start failure, if any. */
    fun start(settings: Boolean): Pair<Boolean, String>? {
        Robolectric.setupContentProvider(InitializationProvider::class.java) // the system starts the manifest's providers
        System.setProperty(Engine.SERVER_URL_KEY, assistant.startAndGetUrl())
        if (settings) listOf("aivs.client_secret", "aivs.api_key", "aivs.sign_secret").forEach { System.setProperty(it, "standin") }
        val device = earphone.install()
        signIn(cloud)
        earphone.connectThroughApp(device)
        val translate = ISuperAivsTranslate.getInstance()
        awaitMain { ConfigCache.translationConfig != null } // the assistant is up
        translate.registerTranslateCallback(object : IAivsTranslateCallBack {
            override fun translateResult(event: SuperTranslationResult) {}
            override fun translateFirstResult(event: SuperTranslationResult) { if (event.isTranslationLast) first += event }
            override fun translateSecondResult(event: SuperTranslationResult) { if (event.isTranslationLast) second += event }
            override fun translateTtsData(data: SuperTranslationAudioData) {}
        })
        var started: Pair<Boolean, String>? = null
        translate.onMutilTranslationPageCreate()
        translate.startMultiTranslation("zh-CN", "en-US", "en-US", "zh-CN", false) { ok, _, msg -> if (started == null) started = ok to msg }
        awaitMain { true }
        return started
    }

    /** [ms] of a tone between 600 ms pauses, as 16 kHz PCM in 100 ms chunks. */
    fun sentence(ms: Int): List<ByteArray> {
        val samples = List(600 * 16) { 0 } + List(ms * 16) { (4000 * sin(2 * PI * 300 * it / 16000)).toInt() } + List(600 * 16) { 0 }
        return samples.chunked(1600).map { chunk -> ByteArray(chunk.size * 2) { i -> (chunk[i / 2] shr (8 * (i % 2))).toByte() } }
    }

}

/**
 * A two-way (dual-path) translation on the assistant the app starts for the active earphone: with the engine's settings
 * given (secrets for the stand-in cloud), each speaker's sentence comes back on its own path.
 */
@RunWith(RobolectricTestRunner::class)
class DualPathTranslateTest {
    private val session = TwoWaySession()

    @After
    fun stop() = session.stop()

    @Test
    fun eachSpeakersSentenceIsRecognisedAndTranslatedOnItsOwnPath() {
        assertNull(session.start(settings = true))
        val translate = ISuperAivsTranslate.getInstance()
        // both paths hear the room's quiet until the cloud listens on each (audio before a path's session opens is dropped)
        val quiet = ByteArray(3200)
        awaitMain { translate.postASREvent(quiet, 0); translate.postASREvent(quiet, 1); session.assistant.listening == 2 }
        // the wearer says one sentence and the other person another, heard as they are spoken
        session.sentence(1000).zip(session.sentence(600)).forEach { (mine, theirs) ->
            translate.postASREvent(mine, 0)
            translate.postASREvent(theirs, 1)
            Thread.sleep(100)
        }
        awaitMain { session.first.size == 1 && session.second.size == 1 }
        val (mine, theirs) = session.first[0] to session.second[0]
        assertTrue(mine.srcStr, mine.srcStr.startsWith("heard 1000 ms"))
        assertEquals("[en-US] ${mine.srcStr}", mine.destStr)
        assertTrue(theirs.srcStr, theirs.srcStr.startsWith("heard 600 ms"))
        assertEquals("[zh-CN] ${theirs.srcStr}", theirs.destStr)
        translate.stopTranslationEngine()
    }
}
