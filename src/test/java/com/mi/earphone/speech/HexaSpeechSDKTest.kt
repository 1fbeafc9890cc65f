package com.mi.earphone.speech

import android.os.Looper
import android.speech.tts.TextToSpeech
import com.mi.earphone.speech.model.SpeechParams
import com.mi.earphone.speech.model.SpeechType
import com.mi.earphone.speech.sdk.HexaSpeechSDK
import com.mi.earphone.speech.sdk.ISpeakStatusListener
import com.xiaomi.fitness.component.BootApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
@Config(application = BootApp::class)
class HexaSpeechSDKTest {

    @Test
    fun readsANotificationAloudAndMarksTheStartOfTheBatch() {
        var firstStarts = 0
        HexaSpeechSDK.setSpeakListener(object : ISpeakStatusListener {
            override fun onFirstStart() {
                firstStarts++
            }
        })
        HexaSpeechSDK.initSpeechSynthesis(RuntimeEnvironment.getApplication())
        engineReady()

        // the engine is found unbound (no TTS service here), so play binds a new one and speaks once it is ready
        HexaSpeechSDK.play(SpeechParams(ttsText = "hello", queueMode = TextToSpeech.QUEUE_ADD))
        engineReady()

        assertEquals("hello", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
        assertEquals(1, firstStarts)
    }

    private fun engineReady() {
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun notificationTextIsBuiltFromTitleAndBodyWithDigitsSpelledOut() {
        val msg = SpeechParams(notifyTitle = "Ann", notifyText = "at 7", speechType = SpeechType.Msg)
        assertEquals("Message from Ann: at 七", msg.msgText())

        // a message over its length limit is replaced by a short notice
        val long = SpeechParams(notifyTitle = "Ann", notifyText = "x".repeat(141), speechType = SpeechType.Msg)
        assertEquals("Message from Ann, too long to read out", long.msgText())

        // app notifications drop a title repeated at the start of the ticker text
        val app = SpeechParams(appName = "Mail", notifyTitle = "Bob", notifyTickerText = "Bob2 new", speechType = SpeechType.App)
        assertEquals("Bob 二 new", app.appText(isSample = true))
    }
}
