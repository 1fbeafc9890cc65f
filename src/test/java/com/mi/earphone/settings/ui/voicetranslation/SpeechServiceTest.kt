/*
 * Tests the result page's transcription and the translation page against a SpeechServer, plus
 * their failure paths when no server is listening. services signs in either at a running server or
 * at an address where nothing listens. resultPage attaches an AudioRecordVM held in its own
 * ViewModelStore before opening the page, and @After clears those stores. phoneRecord seeds a
 * database row and a 16-byte .m4a, and stored reads the row back and fails if the row is gone.
 */
package com.mi.earphone.settings.ui.voicetranslation

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.fragment.PageNavigator
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.AudioRecordProperties
import com.mi.earphone.settings.R
import com.mi.earphone.settings.database.DeviceSettingsDatabase
import com.xiaomi.fitness.baseui.common.CommonBaseActivity
import com.xiaomi.fitness.common.utils.TimeUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.SpeechServer
import standin.awaitClock
import standin.awaitMain
import standin.signIn
import java.io.File

/** A saved recording's result page (transcription) and a transcript's translation page, against the loopback speech stand-in. */
@RunWith(RobolectricTestRunner::class)
class SpeechServiceTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val address = "12:34:56:78:9A:BC"
    /**
     * Each store holds an attached AudioRecordVM; clearing the stores in stop() ends those models.
     */
    private val stores = mutableListOf<androidx.lifecycle.ViewModelStore>()
    /**
     * Stays null when services(listening = false) was called, so close() is skipped.
     */
    private var server: SpeechServer? = null

    /** Signs in with the app's services at the speech stand-in's address; [listening] false leaves nothing there. */
    private fun services(listening: Boolean = true) {
        server = if (listening) SpeechServer() else null
        signIn(server?.url ?: "http://standin.test:${standin.settingsPort}/")
    }

    @After
    fun stop() {
        stores.forEach { it.clear() }
        server?.close()
    }

    private fun phoneRecord(time: Long, status: Int, content: List<AsrResultItem>? = null): AudioRecordData {
        val data = AudioRecordData(time, address, status, "Meeting", AudioRecordProperties(3, time, 1, 1, 60, 4000, 2), "obj", content)
        runBlocking { DeviceSettingsDatabase.getInstance().audioRecordDao.insert(data) }
        // Writes 16 zero bytes; the transcription test looks for "16 bytes " in the result text,
        // which ties the shown result to this file's size.
        File(app.getExternalFilesDir("/AudioRecordData"), TimeUtils.getDateString(time) + ".m4a").writeBytes(ByteArray(16))
        return data
    }

    /**
     * The !! fails the test if the row no longer exists.
     */
    private fun stored(time: Long) = runBlocking { DeviceSettingsDatabase.getInstance().audioRecordDao.queryAudioRecord(time) }!!

    /** The result page of a saved recording, opened with the record screen's model beneath it (it reports transcription). */
    private fun resultPage(time: Long): CommonBaseActivity {
        val store = androidx.lifecycle.ViewModelStore().also { stores += it }
        // The model lives only in this store and is never tied to an activity; the store goes into
        // stores so that it is cleared after the test.
        androidx.lifecycle.ViewModelProvider(store, androidx.lifecycle.ViewModelProvider.NewInstanceFactory())[AudioRecordVM::class.java].attach()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AudioRecordResultFragment.start(host, time, null)
        // Returns only after config_tv is visible, which both result-page tests tap first.
        return Robolectric.buildActivity(CommonBaseActivity::class.java, shadowOf(host).nextStartedActivity).setup().get().also { page ->
            awaitMain { page.findViewById<View>(R.id.config_tv)?.visibility == View.VISIBLE }
        }
    }

    /**
     * Collects the text of every TextView under v depth-first, in child order; views that are
     * neither a group nor a TextView add nothing.
     */
    private fun texts(v: View): List<String> = if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun theResultPageTranscribesASavedRecordingAndShowsItsText() {
        services()
        // phoneRecord returns the whole row, but only its time is passed on.
        val page = resultPage(phoneRecord(1_720_010_000, 4).time)
        page.findViewById<View>(R.id.config_tv).performClick()
        awaitMain { page.findViewById<TextView>(R.id.transing_title_tv).text == page.getString(R.string.device_settings_record_transing) }
        // Waits until the upload has reached the server before the clock is moved on below.
        awaitMain(2000) { server!!.audio.isNotEmpty() }
        // The manager polls for the result on the main clock: move it on, no faster than the server works, until the text shows.
        awaitClock { texts(page.findViewById(R.id.list_view)).any { "16 bytes " in it } }
        // The transcribing overlay is hidden once the text shows.
        assertEquals(View.GONE, page.findViewById<View>(R.id.transing_cl).visibility)
    }

    @Test
    fun aTranscriptionTheServerCannotTakeShowsTheFailureAndARetry() {
        services(listening = false)
        val page = resultPage(phoneRecord(1_720_011_000, 4).time)
        page.findViewById<View>(R.id.config_tv).performClick()
        awaitMain(2000) { page.findViewById<TextView>(R.id.transing_title_tv).text == page.getString(R.string.device_settings_record_transing_fail) }
        assertEquals(page.getString(R.string.device_settings_record_transing_retry), page.findViewById<TextView>(R.id.config_tv).text)
        // The failure is stored on the row as well as shown on the page.
        assertEquals(AudioTransManager.STATUS_FAILED, stored(1_720_011_000).status)
    }

    /** Opens the translation page of a transcript the way its result page does, into English. */
    private fun translate(time: Long, vararg lines: String): CommonBaseActivity {
        // Line i starts at i·1000 ms and ends 900 ms later, so two lines span 0–900 and 1000–1900.
        val talk = TalkBean(1, "Speaker 1", lines.mapIndexed { i, it -> MessageBean(i * 1000L, i * 1000L + 900, it) }.toMutableList())
        // The stored row carries the same lines as AsrResultItems, so the translations can be
        // saved onto them.
        phoneRecord(time, 1, talk.msgList.map { AsrResultItem(1, it.start_time, talk.userName, it.end_time, it.content) })
        // MeettingDataManager holds the meeting the translation page reads; it contains the same
        // talk as the row.
        MeettingDataManager.set(MeetingBean(time, address, 1, "Meeting", null, "obj", mutableListOf(talk)))
        // Built from PageNavigator's intent for createParams(time, "en", 0), as the result page
        // would start it.
        return Robolectric.buildActivity(CommonBaseActivity::class.java,
            PageNavigator.getInstance().createIntent(app, AudioTranslationFragment.createParams(time, "en", 0), false)).setup().get()
    }

    @Test
    fun aTranscriptIsTranslatedThroughTheServerAndStoredWithTheRecording() {
        services()
        translate(1_720_009_000, "hello there", "see you")
        // isTranslate turning true on the stored row shows the translation was saved.
        awaitMain { stored(1_720_009_000).isTranslate }
        // Each translated line is the original prefixed with the target language in brackets.
        assertEquals(listOf("[en] hello there", "[en] see you"), stored(1_720_009_000).contentList!!.map { it.translation })
        assertEquals("en", stored(1_720_009_000).translation?.translateLang)
    }

    @Test
    fun aTranslationTheServerCannotGiveLeavesTheRecordUntranslated() {
        services(listening = false)
        val page = translate(1_720_009_500, "hello there")
        awaitMain { page.findViewById<View>(R.id.translate_fail_layout).visibility == View.VISIBLE }
        assertFalse(stored(1_720_009_500).isTranslate)
        // Clears the meeting that translate set, so it does not carry over into later tests in the
        // same process.
        MeettingDataManager.reset()
    }
}
