package com.mi.earphone.device.manager.manager

import android.view.View
import com.mi.earphone.settings.R
import com.mi.earphone.settings.ui.xiaoai.XiaoAiSettingsActivity
import com.xiaomi.ai.android.core.AivsStandInServer
import com.xiaomi.ai.android.core.AivsStandInServer.Companion.speech
import com.xiaomi.aimiwear_ui.chat.ChatHistoryActivity
import com.xiaomi.aimiwear_ui.chat.ChatHistoryFragment
import com.xiaomi.aimiwear_ui.service.MiLiteComponent
import com.xiaomi.fitness.login.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ASSISTANT
import standin.EarphoneStandIn
import standin.awaitMain
import standin.install
import standin.products
import standin.say
import standin.startAssistant
import standin.stopAssistant
import standin.stopCapture

/**
 * The assistant the device manager starts for the active earphone: what the user says through the earphone is recognised
 * by the cloud and answered, and the chat history (opened from the assistant settings) lists each question with its answer.
 */
@RunWith(RobolectricTestRunner::class)
class AssistantSpeechTest {
    private val earphone = EarphoneStandIn()
    private val cloud = AivsStandInServer()
    private val server = StandInServer(mapOf(products(earphone, functions = mapOf(ASSISTANT to ""))))

    @After
    fun stop() {
        stopAssistant(server, cloud)
    }

    private fun record(dialogId: String) = runBlocking { MiLiteComponent.chatHistoryDbHelper.queryUserRecord(dialogId) }

    @Test
    fun spokenQuestionsAreAnsweredAndListedInTheChatHistory() {
        earphone.startAssistant(server, cloud, earphone.install())

        earphone.say("dialog-1", speech("what is the weather like"))
        awaitMain { record("dialog-1")?.response?.isNotEmpty() == true }
        earphone.stopCapture()
        earphone.say("dialog-2", ByteArray(32000)) // woken, but nothing said: a second of silence
        earphone.stopCapture()
        earphone.say("dialog-3", speech("how far is the moon", silenceMs = 800))
        awaitMain { record("dialog-3")?.response?.isNotEmpty() == true }
        assertEquals("", record("dialog-2")?.query.orEmpty()) // the cloud answers on one link in order: no query for the silent one

        val settings = Robolectric.buildActivity(XiaoAiSettingsActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.super_aivs_dialogue_history).performClick()
        val page = Robolectric.buildActivity(ChatHistoryActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val fragment = page.supportFragmentManager.findFragmentById(com.xiaomi.aimiwear_ui.R.id.chat_nav_host)!!
            .childFragmentManager.primaryNavigationFragment as ChatHistoryFragment
        val asked = { fragment.viewModel.history.filter { it.query.isNotEmpty() }.map { it.query to it.response } }
        awaitMain { asked().size >= 2 }
        assertEquals( // the cloud says a question back as its answer
            listOf("what is the weather like" to "what is the weather like", "how far is the moon" to "how far is the moon"),
            asked().sortedBy { it.first.length }.reversed()
        )
    }
}
