package com.mi.earphone.device.manager.manager

import com.xiaomi.ai.android.core.AivsStandInServer
import com.xiaomi.ai.android.core.AivsStandInServer.Companion.speech
import com.xiaomi.aimiwear.sdk.aivs.R
import com.xiaomi.fitness.login.StandInServer
import org.junit.After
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

/** A playback command the cloud sends for what the user says ("next") with nothing playing: the assistant says so. */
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
    fun nextWithNothingPlayingSpeaksTheNoMediaPrompt() {
        earphone.startAssistant(server, cloud, earphone.install())

        earphone.say("dialog-1", speech("play the next one"))
        val prompt = RuntimeEnvironment.getApplication().getString(R.string.text_tips_no_operation_resources)
        awaitMain { prompt in cloud.synthesized } // the app asks the cloud to speak it
    }
}
