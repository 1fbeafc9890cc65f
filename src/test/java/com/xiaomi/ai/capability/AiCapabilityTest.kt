/*
 * Drives AiCapability against an AivsStandInServer for streamed speech recognition with
 * translation, text translation and TTS. setUp publishes the server URL under
 * Engine.SERVER_URL_KEY before building the capability, and tearDown destroys the capability
 * before stopping the server and clearing the property. Callbacks arrive on other threads, so each
 * one puts into a LinkedBlockingQueue that the test drains with a 30-second limit. The server's
 * answers describe what it received, such as the length and level of the audio or a language
 * prefix on the text, so the assertions show the data got through.
 */
package com.xiaomi.ai.capability

import com.xiaomi.ai.android.core.AivsStandInServer
import com.xiaomi.ai.android.core.Engine
import com.xiaomi.ai.capability.callback.SpeechRecognizeCallback
import com.xiaomi.ai.capability.callback.TextTranslateCallback
import com.xiaomi.ai.capability.callback.TtsCallback
import com.xiaomi.ai.capability.model.RecognizeResult
import com.xiaomi.ai.capability.model.TranslateResult
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.math.PI
import kotlin.math.sin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AiCapabilityTest {
    private val server = AivsStandInServer()
    private lateinit var capability: AiCapability

    @Before
    fun setUp() {
        // The URL is set before AiCapability is constructed.
        System.setProperty(Engine.SERVER_URL_KEY, server.startAndGetUrl())
        capability = AiCapability(
            RuntimeEnvironment.getApplication(),
            AiConfig(clientId = "client", signSecret = "secret", apiKey = "key", userAgent = "test")
        )
    }

    @After
    fun tearDown() {
        capability.destroy()
        server.stop()
        System.clearProperty(Engine.SERVER_URL_KEY)
    }

    /**
     * Waits up to 30 seconds per item and fails with "no answer" instead of returning null.
     */
    private fun <T> LinkedBlockingQueue<T>.next(): T = poll(30, TimeUnit.SECONDS) ?: error("no answer")

    @Test
    fun recognizesAndTranslatesTheAudioItIsSent() {
        val started = LinkedBlockingQueue<String>()
        val results = LinkedBlockingQueue<RecognizeResult>()
        capability.startRecognize(
            srcLang = "zh-CN", destLang = "en-US", speaker = "Male", speed = 4,
            recognizeCallback = object : SpeechRecognizeCallback {
                override fun onRecognizeStart(id: String) {
                    started.add(id)
                }

                override fun onRecognizeResult(id: String, result: RecognizeResult) {
                    // Only final results are queued, so partial results cannot satisfy
                    // results.next().
                    if (result.isFinal) results.add(result)
                }

                override fun onRecognizeStop(id: String, code: Int, reason: String) {}
            })
        // The dialog id from onRecognizeStart is needed to post audio and stop that recognition.
        val dialogId = started.next()
        // one second of a 440 Hz tone at amplitude 1000: RMS level 1000 / sqrt(2), 706 once truncated
        val pcm = ByteArray(32000)
        for (i in 0 until 16000) {
            val v = (sin(2 * PI * 440 * i / 16000) * 1000).toInt()
            // Little-endian: low byte first, then bits 8 to 15. For v = -1000 (0xFFFFFC18) this
            // writes 0x18, then 0xFC.
            pcm[2 * i] = v.toByte()
            pcm[2 * i + 1] = (v shr 8).toByte()
        }
        capability.postData(pcm, true, dialogId)
        capability.stopRecognize(dialogId)

        val result = results.next()
        // The source text reports 1000 ms and level 706. The translation adds the target language
        // as a prefix, and the first timestamp entry holds the first word.
        assertEquals("heard 1000 ms at level 706", result.srcStr)
        assertEquals("[en-US] heard 1000 ms at level 706", result.destStr)
        assertEquals("heard", result.timestamp.first().word)
    }

    @Test
    fun translatesTextAndSpeaksIt() {
        val translations = LinkedBlockingQueue<TranslateResult>()
        capability.startTextTranslate(1, "good morning", "zh-CN", "en-US",
            textTranslateCallback = object : TextTranslateCallback {
                override fun onResult(result: TranslateResult) {
                    translations.add(result)
                }
            })
        assertEquals("[en-US] good morning", translations.next().destText)

        val events = LinkedBlockingQueue<String>()
        // Summed in onReceiveData and read in onPlayFinish, so the finish event carries the total
        // byte count.
        var bytes = 0
        capability.startTts(1, "hello", "en-US", ttsCallback = object : TtsCallback {
            override fun onSpeak(id: String, text: String, lang: String) {
                events.add("speak $text")
            }

            override fun onPlayStart(id: String, sampleRate: Int) {
                events.add("start $sampleRate")
            }

            override fun onReceiveData(id: String, data: ByteArray) {
                bytes += data.size
            }

            override fun onPlayFinish(id: String) {
                events.add("finish $bytes")
            }
        })
        // 5 characters at 60 ms each, 16 kHz 16-bit: 9600 bytes
        assertEquals(setOf("speak hello", "start 16000", "finish 9600"), setOf(events.next(), events.next(), events.next()))
    }
}
