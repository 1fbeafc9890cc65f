/*
 * Drives the record list's phone tab from start to finish under Robolectric. Each test seeds one
 * recording into the app's database and files directory, then opens the list through the deep link
 * the way the system would and switches to the phone tab. @Before installs and connects the
 * earphone and signs in against a SpeechServer made from that earphone, in the order install, sign
 * in, connect. Every activity controller the helpers build is kept in pages, and @After tears
 * those pages down newest first before stopping the earphone and closing the server. Saves and
 * deletes are checked by waiting on the DAO until the stored row changes.
 */
package com.mi.earphone.settings.ui.voicetranslation

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.AudioRecordProperties
import com.mi.earphone.settings.R
import com.mi.earphone.settings.database.DeviceSettingsDatabase
import com.xiaomi.fitness.baseui.common.CommonBaseActivity
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.common.utils.TimeUtils
import com.xiaomi.fitness.schema.SchemaActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.EarphoneStandIn
import standin.SpeechServer
import standin.awaitMain
import standin.connectThroughApp
import standin.install
import standin.products
import standin.signIn
import java.io.File
import java.time.Duration

/** The record list's phone tab, opened by the link with the earphone connected through the app. */
@RunWith(RobolectricTestRunner::class)
class PhoneRecordingsTest {
    /**
     * JUnit builds a fresh instance for each test, so the earphone, server and page list are never
     * shared between tests.
     */
    private val earphone = EarphoneStandIn()
    /**
     * A getter, so each use reads the application Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Controllers are appended in the order their pages open, so stop() can walk the list
     * backwards and destroy the editor and transcript pages before the list that started them.
     */
    private val pages = mutableListOf<ActivityController<*>>()
    /**
     * Built from a one-entry map that products makes from this earphone; property initializers run
     * in order, so earphone already exists here.
     */
    private val server = SpeechServer(mapOf(products(earphone)))
    private lateinit var address: String

    @Before
    fun connectTheEarphone() {
        val device = earphone.install()
        address = device.address
        signIn(server.url)
        earphone.connectThroughApp(device)
    }

    @After
    fun stop() {
        // pause, stop, destroy takes each page back down from the resumed state setup() left it
        // in; reversed so the newest page goes first.
        pages.reversed().forEach { it.pause().stop().destroy() }
        earphone.stop()
        server.close()
    }

    /**
     * Seeds a phone-side recording in two halves: a database row keyed by time, and a 16-byte .m4a
     * named by TimeUtils.getDateString(time). The delete test checks that both the row and this
     * exact file path disappear.
     */
    private fun phoneRecord(time: Long, status: Int, content: List<AsrResultItem>? = null): AudioRecordData {
        val data = AudioRecordData(time, address, status, "Meeting", AudioRecordProperties(3, time, 1, 1, 60, 4000, 2), "obj", content)
        // runBlocking makes the insert finish before any page that reads the row is opened.
        runBlocking { DeviceSettingsDatabase.getInstance().audioRecordDao.insert(data) }
        File(app.getExternalFilesDir("/AudioRecordData"), TimeUtils.getDateString(time) + ".m4a").writeBytes(ByteArray(16))
        return data
    }

    /**
     * Looked up on each call, so it always reads the tab's current view.
     */
    private fun list(tab: MobilePhoneStorageFragment) = tab.requireView().findViewById<RecyclerView>(R.id.download_list_view)

    /** Opens the link as the system does and waits until the phone tab lists [count] recordings. */
    private fun phoneTab(count: Int): MobilePhoneStorageFragment {
        // The same link the system would deliver; the address ties the list to the connected
        // earphone.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("miear://intent?pageType=recordList&address=$address"))
        // The SchemaActivity page itself is not used afterwards; only the intent it starts
        // matters.
        Robolectric.buildActivity(SchemaActivity::class.java, link).setup().also { pages += it }
        // nextStartedActivity removes the intent from Robolectric's queue, so a second call would
        // return the one after it.
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(AudioRecordListActivity::class.java, intent).setup().also { pages += it }.get()
        activity.findViewById<View>(R.id.mobile_phone_storage).performClick()
        // Runs the fragment transaction the tab click posted, so the fragment tagged "mobile"
        // exists when it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val tab = activity.supportFragmentManager.findFragmentByTag("mobile") as MobilePhoneStorageFragment
        // The adapter fills asynchronously from the database; awaitMain waits until it holds
        // exactly count rows.
        awaitMain { list(tab).adapter!!.itemCount == count }
        // A further second of main-looper time lets posted layout work run, so row() finds a bound
        // holder at position 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return tab
    }

    /**
     * Position 0 only, because each test here seeds a single recording; the !! fails the test if
     * that row is not laid out.
     */
    private fun row(tab: MobilePhoneStorageFragment) = list(tab).findViewHolderForAdapterPosition(0)!!.itemView

    /**
     * Takes Any? so that findFragmentByTag's result can be passed in directly; the casts fail the
     * test if the fragment is not a CommonDialog backed by a platform AlertDialog.
     */
    private fun confirm(dialog: Any?) {
        ((dialog as CommonDialog<*>).dialog as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the work posted by the button click run before the caller checks its effects.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aTranscribedRecordingIsSharedAsTextEditedAndDeleted() {
        // Two lines from two different speakers; the shared text expected below writes each line
        // as name:content and puts a blank line between them.
        val data = phoneRecord(1_720_006_000, 1, listOf(AsrResultItem(0, 0, "Speaker 1", 1000, "hello"), AsrResultItem(1, 1000, "Speaker 2", 2000, "hi")))
        val tab = phoneTab(1)
        // Shared as text: the sheet gets a file with the transcript.
        row(tab).findViewById<View>(R.id.record_share).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The share dialog lives in the tab's child fragment manager under the "share" tag, not in
        // the activity's manager.
        val share = (tab.childFragmentManager.findFragmentByTag("share") as CommonDialog<*>).dialog as android.app.AlertDialog
        // Walks the dialog's view tree one level per generateSequence step and ends when a level
        // has no children, because ifEmpty turns an empty level into null. The first ListView
        // found holds the share formats.
        val formats = generateSequence(listOf(share.window!!.decorView)) { views -> views.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<android.widget.ListView>().first()
        // Position 1 is the text format; performItemClick needs an item view, so one is made from
        // the adapter.
        formats.performItemClick(formats.adapter.getView(1, null, formats), 1, 1) // the text format
        confirm(tab.childFragmentManager.findFragmentByTag("share"))
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it.
        awaitMain { shadowOf(app).peekNextStartedActivity() != null }
        // The started intent wraps the share intent in EXTRA_INTENT, and its EXTRA_STREAM carries
        // the file uri. The uri's last segment names the file in tempData.
        val uri = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            .getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("Speaker 1:hello\n\nSpeaker 2:hi", File(app.getExternalFilesDir("/tempData"), uri.lastPathSegment!!).readText())
        // Its transcript opens, and an edited line is saved.
        row(tab).performClick()
        // Tapping a transcribed row starts a CommonBaseActivity that hosts AudioTransFragment; the
        // page is built from that started intent.
        val page = Robolectric.buildActivity(CommonBaseActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { pages += it }.get()
        // Waits until exactly one AudioTransFragment exists and its view model holds a
        // meetingBean, before edit_iv is tapped.
        awaitMain { page.supportFragmentManager.fragments.filterIsInstance<AudioTransFragment>().singleOrNull()?.mViewModel?.meetingBean != null }
        page.window.decorView.findViewById<View>(R.id.edit_iv).performClick()
        // The editor is started from the transcript page, so its intent is read from
        // shadowOf(page) rather than from the application.
        val edit = Robolectric.buildActivity(AudioRecordEditActivity::class.java, shadowOf(page).nextStartedActivity).setup().also { pages += it }.get()
        val text = edit.findViewById<ViewGroup>(R.id.content).let { c -> (0 until c.childCount).map { c.getChildAt(it) } }
            .filterIsInstance<EditText>().first()
        // replace(0, 5, ...) swaps exactly the five characters of "hello" on the first line.
        text.text.replace(0, 5, "goodbye")
        edit.window.decorView.findViewById<View>(R.id.save_iv).performClick()
        val records = DeviceSettingsDatabase.getInstance().audioRecordDao
        // The save is written asynchronously, so the stored row is polled until its first line
        // reads "goodbye".
        awaitMain { runBlocking { records.queryAudioRecord(data.time) }?.contentList?.first()?.content == "goodbye" }
        // Deleted: its row, file and record go.
        row(tab).findViewById<View>(R.id.record_delete).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirms the dialog registered under the "delete" tag in the tab's child fragment
        // manager.
        confirm(tab.childFragmentManager.findFragmentByTag("delete"))
        awaitMain { list(tab).adapter!!.itemCount == 0 }
        // This is the same path phoneRecord wrote, rebuilt from the record's time.
        assertFalse(File(app.getExternalFilesDir("/AudioRecordData"), TimeUtils.getDateString(data.time) + ".m4a").exists())
        awaitMain { runBlocking { records.queryAudioRecord(data.time) } == null }
    }

    @Test
    fun anUndoneEditInATurnOfTwoLinesKeepsBothLines() {
        // Both items share their first value and speaker name, so they make up the single turn of
        // two lines that the test name refers to.
        val data = phoneRecord(1_720_006_500, 1, listOf(AsrResultItem(0, 0, "Speaker 1", 1000, "hello"), AsrResultItem(0, 1000, "Speaker 1", 2000, "hi")))
        val tab = phoneTab(1)
        row(tab).performClick()
        val page = Robolectric.buildActivity(CommonBaseActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { pages += it }.get()
        awaitMain { page.supportFragmentManager.fragments.filterIsInstance<AudioTransFragment>().singleOrNull()?.mViewModel?.meetingBean != null }
        page.window.decorView.findViewById<View>(R.id.edit_iv).performClick()
        val edit = Robolectric.buildActivity(AudioRecordEditActivity::class.java, shadowOf(page).nextStartedActivity).setup().also { pages += it }.get()
        val text = edit.findViewById<ViewGroup>(R.id.content).let { c -> (0 until c.childCount).map { c.getChildAt(it) } }
            .filterIsInstance<EditText>().first()
        // The first line is edited and the edit undone, then the second line is edited and saved.
        text.text.replace(0, 5, "goodbye")
        // cancel_iv undoes the first edit. The final assertion needs the range 5 to 7 below to hit
        // the second line's "hi", which it would not if "goodbye" (two characters longer) were
        // still in place.
        edit.window.decorView.findViewById<View>(R.id.cancel_iv).performClick()
        text.text.replace(5, 7, "hey")
        edit.window.decorView.findViewById<View>(R.id.save_iv).performClick()
        val records = DeviceSettingsDatabase.getInstance().audioRecordDao
        // The test waits until the last line is saved as "hey", then checks that the undone first
        // line was stored as the original "hello".
        awaitMain { runBlocking { records.queryAudioRecord(data.time) }?.contentList?.last()?.content == "hey" }
        assertEquals(listOf("hello", "hey"), runBlocking { records.queryAudioRecord(data.time) }!!.contentList!!.map { it.content })
    }
}
