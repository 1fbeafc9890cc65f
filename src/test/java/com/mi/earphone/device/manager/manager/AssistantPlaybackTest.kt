package com.mi.earphone.device.manager.manager

import com.xiaomi.ai.android.core.AivsStandInServer
import com.xiaomi.ai.android.core.AivsStandInServer.Companion.speech
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.R
import com.xiaomi.aimiwear_ui.service.MiLiteComponent
import com.xiaomi.fitness.login.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.ASSISTANT
import standin.EarphoneStandIn
import standin.awaitMain
import standin.install
import standin.products
import standin.say
import standin.startAssistant
import standin.stopAssistant

/**
 * Playback commands the cloud sends for what the user says with nothing playing: "continue" has nothing to resume, so the
 * dialog ends with nothing said (no weak-network tip); for "next" the assistant says so; after that spoken answer,
 * "continue" still ends the dialog by itself.
 */
@RunWith(RobolectricTestRunner::class)
class AssistantPlaybackTest {
    private val earphone = EarphoneStandIn()
    private val cloud = AivsStandInServer()
    private val server = StandInServer(mapOf(products(earphone, functions = mapOf(ASSISTANT to ""))))

    @After
    fun stop() {
        stopAssistant(server, cloud)
    }

    @Test
    fun continueEndsQuietlyAndNextSpeaksTheNoMediaPromptWithNothingPlaying() {
        earphone.startAssistant(server, cloud, earphone.install())

        earphone.say("dialog-1", speech("continue playing"))
        val tip = RuntimeEnvironment.getApplication().getString(R.string.tip_tts_weak_network)
        val tipped = { runBlocking { MiLiteComponent.chatHistoryDbHelper.queryUserRecord(null, 10) }.any { it.response == tip } }
        awaitMain(6000) { AiSpeechEngine.INSTANCE.dialogState() == 0 || tipped() }
        assertFalse(tipped())
        earphone.say("dialog-2", speech("play the next one"))
        val prompt = RuntimeEnvironment.getApplication().getString(R.string.text_tips_no_operation_resources)
        awaitMain { prompt in cloud.synthesized } // the app asks the cloud to speak it
        awaitMain { AiSpeechEngine.INSTANCE.dialogState() == 0 }
        earphone.say("dialog-3", speech("continue playing"))
        awaitMain(4500) { AiSpeechEngine.INSTANCE.dialogState() == 0 } // by its timer (~10 s): it counts once the answer has been spoken
    }
}
