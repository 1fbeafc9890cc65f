/*
 * Drives the recording summary page end to end under Robolectric. Each test inserts a transcribed
 * recording and an empty summary row, both keyed by one start time. It then opens the page with
 * that time as its extra and polls the main clock until both the screen and the stored summary
 * status settle. The loopback speech server is created once for the class, and its URL goes into
 * the API host override as each test instance is built. After each test the override is cleared
 * and both rows are deleted, so the next test starts with no rows for that time.
 */
package com.mi.earphone.settings.ui.voicetranslation.summary

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.mi.earphone.settings.R
import com.mi.earphone.settings.database.DeviceSettingsDatabase
import com.mi.earphone.settings.ui.voicetranslation.AsrResultItem
import com.mi.earphone.settings.ui.voicetranslation.AudioRecordData
import com.xiaomi.fitness.net.url.ApiHolder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.SpeechServer

/** The summary page of a recording's transcript (the result page opens it), against the loopback speech stand-in. */
@RunWith(RobolectricTestRunner::class)
class RecordSummaryTest {
    /** One server for the class: its port stays held between the tests (the app keeps the host it first resolved). */
    companion object {
        /**
         * Lazy, so the server starts when the first test instance reads its URL; it is then shared
         * by every test and closed once after the class.
         */
        val server by lazy { SpeechServer() }

        @JvmStatic
        @AfterClass
        fun close() = server.close()
    }

    init {
        // Runs for each test instance before its test method, so every page the test opens talks
        // to the loopback server.
        ApiHolder.hostOverride = server.url
    }

    /**
     * Key shared by the recording row, the summary row and the page's START_TIME extra; stop
     * deletes by this same value.
     */
    private val time = 1_720_100_000L

    @After
    fun stop() {
        ApiHolder.hostOverride = null
        val db = DeviceSettingsDatabase.getInstance()
        runBlocking {
            // The query gives null when no row was stored under time, and let then skips the
            // delete.
            db.audioRecordDao.queryAudioRecord(time)?.let { db.audioRecordDao.delete(it) }
            db.audioRecordSummaryDao.queryAudioRecordSummary(time)?.let { db.audioRecordSummaryDao.delete(it) }
        }
    }

    /** Opens the summary page of a transcribed recording the way its result page does, and waits for [done]. */
    private fun summarise(text: String, done: (AudioSummaryActivity) -> Boolean): AudioSummaryActivity {
        val db = DeviceSettingsDatabase.getInstance()
        runBlocking {
            // The text is split on "|" into one ASR item per piece, with empty pieces dropped:
            // "hello |summary" gives "hello " and "summary", and "" gives an empty list.
            db.audioRecordDao.insert(AudioRecordData(time, "12:34:56:78:9A:BC", 1, "Meeting", null, "obj",
                text.split("|").filter { it.isNotEmpty() }.map { AsrResultItem(0, 0, "Speaker 1", 1000, it) }))
            // Built from the start time alone, so the page and manager have a row to update with
            // status and content.
            db.audioRecordSummaryDao.insert(AudioRecordSummary(time))
        }
        val app = RuntimeEnvironment.getApplication()
        // setup() runs the create, start and resume steps, so the views exist before the wait
        // begins.
        val page = Robolectric.buildActivity(AudioSummaryActivity::class.java,
            Intent(app, AudioSummaryActivity::class.java).putExtra(AudioSummaryActivity.START_TIME, time)).setup().get()
        standin.awaitClock { done(page) } // the page and the manager poll on the main clock
        return page
    }

    /**
     * Read fresh from the database on each poll; null if the summary row is missing.
     */
    private fun stored() = runBlocking { DeviceSettingsDatabase.getInstance().audioRecordSummaryDao.queryAudioRecordSummary(time) }?.summaryStatus

    @Test
    fun theSummaryPageSummarisesTheTranscriptThroughTheServer() {
        // Both conditions are awaited, so the assertions below see the text on screen and the
        // success status in storage.
        val page = summarise("hello |summary") { it.findViewById<TextView>(R.id.summary_content_tv).text.isNotEmpty() && stored() == SummaryManager.STATUS_SUMMARY_SUCCESS }
        // The two items joined give "hello summary", 13 characters, and the expected text carries
        // that count ahead of the words.
        assertEquals("13 chars: hello summary", page.findViewById<TextView>(R.id.summary_content_tv).text.toString())
        val stored = runBlocking { DeviceSettingsDatabase.getInstance().audioRecordSummaryDao.queryAudioRecordSummary(time) }!!
        // Status and content are compared as one pair, so a mismatch shows both values.
        assertEquals(SummaryManager.STATUS_SUMMARY_SUCCESS to "13 chars: hello summary", stored.summaryStatus to stored.summaryContent)
    }

    @Test
    fun aTranscriptWithoutTextIsRefusedAndShownAsFailed() {
        // With no transcript items the test waits for the fail layout to show and the FAILED
        // status to be stored.
        val page = summarise("") { it.findViewById<View>(R.id.summary_fail_layout).visibility == View.VISIBLE && stored() == SummaryManager.STATUS_SUMMARY_FAILED }
        // The content layout must stay hidden while the failure is shown.
        assertEquals(View.GONE, page.findViewById<View>(R.id.summary_content_layout).visibility)
    }
}
