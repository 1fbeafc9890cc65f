/*
 * Covers the record-screen pieces that need no connected earphone. The record screen's guide card
 * opens the guide dialog; the dialog stores its per-address seen flag when skipped and keeps its
 * address and type across a recreate. The translation editor saves an edited translation and
 * renames a speaker. The editor tests seed a database row, then hand the meeting to
 * MeettingDataManager and a RecordTranslateDataHelper to EditDataManager before building the
 * activity, which is given no intent.
 */
package com.mi.earphone.settings.ui.voicetranslation

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.mi.earphone.settings.R
import com.mi.earphone.settings.database.DeviceSettingsDatabase
import com.mi.earphone.settings.ui.voicetranslation.edit.EditDataManager
import com.mi.earphone.settings.ui.voicetranslation.edit.RecordTranslateDataHelper
import com.mi.earphone.settings.ui.voicetranslation.guide.AudioRecordGuideFragment
import com.mi.earphone.settings.ui.voicetranslation.guide.EARCLIP_EAR
import com.mi.earphone.settings.ui.voicetranslation.guide.GuideActivity
import com.mi.earphone.settings.ui.voicetranslation.ui.SpeakerRenameDialog
import com.mi.earphone.settings.util.DeviceSettingsPreference
import com.xiaomi.fitness.baseui.common.CommonBaseActivity
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.awaitMain
import java.time.Duration

/** The record screen's guide card, the record guide and the translated-transcript editor, with no earphone yet. */
@RunWith(RobolectricTestRunner::class)
class RecordSetupTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Runs everything queued on the main looper; used after each UI action.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A finger's tap at the middle of [view], through the window as the system delivers it. */
    private fun tap(view: View) {
        // These are the window coordinates of the view's top-left corner; the tap lands at its
        // centre.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val t = SystemClock.uptimeMillis()
        // Down and up share one time and go to the root view, so the window's own dispatch chooses
        // the view that receives the tap. The final 0 is the meta state.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, it, x, y, 0)) }
        // Lets the click handling posted by the touch run.
        idle()
    }

    @Test
    fun theRecordScreensGuideCardExplainsTheGuide() {
        // Nothing in the app opens the record screen: its own start, from a page.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AudioRecordFragment.start(host)
        val page = Robolectric.buildActivity(CommonBaseActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val screen = page.supportFragmentManager.fragments.filterIsInstance<AudioRecordFragment>().single()
        val card = page.findViewById<View>(R.id.guide_layout)
        // Waits until the card is shown and its description text has loaded before tapping it.
        awaitMain { card.isShown && card.findViewById<TextView>(R.id.desc)?.text?.isNotEmpty() == true }
        // A real touch rather than performClick, so the tap goes through the hierarchy to
        // whichever view handles it.
        tap(card)
        // The guide dialog is shown in the screen fragment's child manager under the
        // "guide_dialog" tag.
        val dialog = screen.childFragmentManager.findFragmentByTag("guide_dialog") as CommonDialog<*>
        assertTrue(dialog.dialog!!.isShowing)
    }

    @Test
    fun theGuideDialogSkippedCountsAsSeen() {
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        // The constructor takes an address and a guide type; the seen key checked below is
        // "audio_recored_guide" followed by "AA:BB".
        val guide = AudioRecordGuideFragment("AA:BB", EARCLIP_EAR).also { it.show(host.supportFragmentManager) }
        idle()
        guide.requireView().findViewById<View>(R.id.skip).performClick()
        idle()
        assertEquals(true, DeviceSettingsPreference.getTranslateValue("audio_recored_guideAA:BB", false))
        // Skipping also dismissed the fragment.
        assertFalse(guide.isAdded)
    }

    @Test
    fun theGuideDialogComesBackAfterARotation() {
        val screen = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup()
        AudioRecordGuideFragment("AA:BB", EARCLIP_EAR).show(screen.get().supportFragmentManager)
        idle()
        // After recreate, the fragment manager rebuilds the fragment, so address and type have to
        // come back from saved state rather than from the constructor call above.
        screen.recreate()
        idle()
        // screen.get() now returns the new activity.
        val guide = screen.get().supportFragmentManager.fragments.filterIsInstance<AudioRecordGuideFragment>().single()
        assertEquals("AA:BB" to EARCLIP_EAR, guide.address to guide.type)
        assertTrue(guide.dialog!!.isShowing)
    }

    @Test
    fun anEditedTranslatedSentenceIsSaved() {
        // Used as the record's key in both the database row and the meeting.
        val time = 1_720_030_000_000L
        val dao = DeviceSettingsDatabase.getInstance().audioRecordDao
        runBlocking { dao.insert(AudioRecordData(time, "12:34:56:78:9A:BD", 1, "Talk", null, isTranslate = true)) }
        // One message whose content is "hello" and whose translation is "bonjour"; the editor
        // shows the translation.
        val messages = mutableListOf(MessageBean(0, 500, "hello", "bonjour"))
        MeettingDataManager.set(MeetingBean(time, "12:34:56:78:9A:BD", 1, "Talk", null, talkList = mutableListOf(TalkBean(0, "A", messages)),
            lang = "en", translateLang = "fr"))
        // The editor page is built with no intent, so what it edits comes only from the two
        // managers set here.
        EditDataManager.set(RecordTranslateDataHelper(), true)
        val page = Robolectric.buildActivity(AudioRecordTranslationEditActivity::class.java).setup().get()
        val content = page.findViewById<ViewGroup>(R.id.content)
        val text = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<EditText>().single()
        assertEquals("bonjour", text.text.toString())
        // replace(0, 7, ...) covers all seven characters of "bonjour".
        text.text.replace(0, 7, "salut")
        page.window.decorView.findViewById<View>(R.id.save_iv).performClick()
        // The save is asynchronous, so this waits up to 3000 before the check that only the
        // translation changed and the content is still "hello".
        awaitMain(3000) { runBlocking { dao.queryAudioRecord(time) }?.contentList?.singleOrNull()?.translation == "salut" }
        assertEquals("hello", runBlocking { dao.queryAudioRecord(time) }!!.contentList!!.single().content)
        // Saving also closes the editor.
        assertTrue(page.isFinishing)
    }

    @Test
    fun aSpeakerNameAtTheLimitCanBeTypedOver() {
        val time = 1_720_040_000_000L
        val dao = DeviceSettingsDatabase.getInstance().audioRecordDao
        runBlocking { dao.insert(AudioRecordData(time, "12:34:56:78:9A:BE", 1, "Talk", null, isTranslate = true)) }
        val messages = mutableListOf(MessageBean(0, 500, "hello", "bonjour"))
        // The fourth TalkBean value is a 20-character name; the label shows it, followed by a
        // colon, in place of the speaker "A".
        MeettingDataManager.set(MeetingBean(time, "12:34:56:78:9A:BE", 1, "Talk", null,
            talkList = mutableListOf(TalkBean(0, "A", messages, "Interviewer Anna Lee")), lang = "en", translateLang = "fr"))
        EditDataManager.set(RecordTranslateDataHelper(), true)
        val page = Robolectric.buildActivity(AudioRecordTranslationEditActivity::class.java).setup().get()
        val content = page.findViewById<ViewGroup>(R.id.content)
        // The speaker label is the only TextView in content that is not an EditText.
        val label = (0 until content.childCount).map { content.getChildAt(it) }.filter { it !is EditText }.filterIsInstance<TextView>().single()
        assertEquals("Interviewer Anna Lee:", label.text.toString())
        label.performClick()
        idle()
        // The rename dialog is found by its "rename_speaker" tag in the activity's fragment
        // manager.
        val rename = page.supportFragmentManager.findFragmentByTag("rename_speaker") as SpeakerRenameDialog
        val field = rename.requireDialog().findViewById<EditText>(R.id.edit_text)
        // The whole 20-character name is selected and a shorter one typed over it.
        field.text.replace(0, field.length(), "Bob")
        (rename.dialog as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the label update that the positive button posted run.
        idle()
        // The label shows the new name with the same trailing colon.
        assertEquals("Bob:", label.text.toString())
    }
}
