/*
 * Robolectric tests that drive StreamActivity the way the assistant does. Each test first reports
 * a stream-dialog entry to AiSpeechEngine with a screen name and a stream type, then builds the
 * activity from an intent that carries a title and an empty avatar. The screen string decides what
 * the activity shows. "Standby" shows the listening title and finishes on the hang-up broadcast,
 * while "ROLE_PLAY" and "AGENT" show the intent's title. The agent test seeds
 * MiLiteComponent.agentImageCache before opening, so it can check that the close target clears it.
 */
package com.xiaomi.aimiwear_ui.streamDialog

import android.content.Intent
import com.xiaomi.ability.common.LibContextHolder
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear_ui.R
import com.xiaomi.aimiwear_ui.composeClick
import com.xiaomi.aimiwear_ui.composeTexts
import com.xiaomi.aimiwear_ui.service.MiLiteComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The stream dialog opens on the screen the assistant's dialog type asks for. */
@RunWith(RobolectricTestRunner::class)
class StreamActivityTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Initialises LibContextHolder and the engine's context, reports the entry, and only then
     * builds the activity with setup(). The activity is therefore created and resumed after the
     * dialog type is known.
     */
    private fun open(screen: String, streamId: String, title: String): StreamActivity {
        LibContextHolder.init(context)
        AiSpeechEngine.INSTANCE.setAppContext(context)
        // As InstructionProcessor.handleStreamDialogEnter reports it: the screen, then the raw stream type
        AiSpeechEngine.INSTANCE.onStreamDialogEnter(null, null, screen, streamId, null, null, "{}")
        // As MiLiteHelper.launchStandbyActivity starts it
        val intent = Intent(context, StreamActivity::class.java).putExtra("title", title).putExtra("avatar", "")
        return Robolectric.buildActivity(StreamActivity::class.java, intent).setup().get()
    }

    @Test
    fun standbyShowsListeningAndClosesOnHangUp() {
        val activity = open("Standby", "ROLE_PLAY_FREE", "")
        val texts = composeTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.contains(context.getString(R.string.title_ac_standby)))
        // setPackage limits the broadcast to this app's own receivers.
        context.sendBroadcast(Intent("com.action.ACTION_STREAM_HANG_UP").setPackage(context.packageName))
        composeTexts(activity.window.decorView)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun rolePlayAndAgentShowTheirTitle() {
        assertTrue(composeTexts(open("ROLE_PLAY", "ROLE_PLAY_SKILL", "米糖").window.decorView).contains("米糖"))
        assertTrue(composeTexts(open("AGENT", "ENGLISH_TEACHER_SKILL", "英语老师").window.decorView).contains("英语老师"))
    }

    @Test
    fun agentsCloseTargetEndsTheAgentAndClearsItsCache() {
        // As the English teacher stream's enter leaves it
        MiLiteComponent.agentImageCache = MiLiteComponent.AgentImageCache("英语老师", "", "", "s1")
        val activity = open("AGENT", "ENGLISH_TEACHER_SKILL", "英语老师")
        composeClick(activity.window.decorView, null) // the untitled close target left of the title
        assertTrue(activity.isFinishing)
        // The info object itself must still be returned, since the !! would throw on null; only
        // its pageTitle is expected to be cleared.
        assertEquals(null, MiLiteComponent.getAgentImageInfo()!!.pageTitle)
    }
}
