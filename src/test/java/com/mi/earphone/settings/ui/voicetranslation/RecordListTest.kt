/*
 * Exercises the earphone's record list opened through the deep link. The earphone is primed with
 * two records in config 69 and a 2-second WAV as its recording, and the headset tab must list
 * both. A download is refused while the earphone reports that it is recording and is allowed once
 * it stops, after which both files appear on the phone tab. One recording is then transcribed
 * through the SpeechServer, and its sentences are checked in the database and on the transcript
 * page.
 */
package com.mi.earphone.settings.ui.voicetranslation

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mi.earphone.settings.R
import com.mi.earphone.settings.database.DeviceSettingsDatabase
import com.mi.earphone.settings.util.DeviceSettingsPreference
import com.xiaomi.fitness.baseui.common.CommonBaseActivity
import com.xiaomi.fitness.schema.SchemaActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import standin.EarphoneStandIn
import standin.SpeechServer
import standin.awaitClock
import standin.awaitMain
import standin.connectThroughApp
import standin.install
import standin.products
import standin.signIn
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

/** The earphone's record list, opened by the app's deep link, on the app's own application. */
@RunWith(RobolectricTestRunner::class)
class RecordListTest {
    private val earphone = EarphoneStandIn()
    private val app get() = RuntimeEnvironment.getApplication()
    private val pages = mutableListOf<ActivityController<*>>()
    /**
     * Built in connectTheEarphone, after both configs have been set on the earphone.
     */
    private lateinit var server: SpeechServer
    private lateinit var address: String

    /** One record in the earphone's list (config 69): id, start, type, seconds, bytes, format (3: WAV). */
    private fun record(id: Int, start: Int) = ByteBuffer.allocate(25).put(byteArrayOf(2, 1, id.toByte(), 5, 7)).putInt(start)
        .put(byteArrayOf(2, 4, 1, 3, 5, 0, 3, 5, 8)).putInt(wav.size).put(byteArrayOf(2, 9, 3)).array()

    /** The earphone's recording: 2 s of 8 kHz mono WAV, two utterances (a tone at 0-0.5 s and at 1-1.5 s). */
    private val wav: ByteArray = ByteBuffer.allocate(44 + 32000).order(ByteOrder.LITTLE_ENDIAN).apply {
        // This is the standard 44-byte RIFF header. The RIFF size is 36 plus the data size. The
        // 16-byte fmt chunk gives PCM format 1, one channel, 8000 samples per second, 16000 bytes
        // per second (8000 × 2), block align 2 and 16 bits per sample. The data chunk then holds
        // 32000 bytes.
        put("RIFF".toByteArray()).putInt(36 + 32000).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(8000).putInt(16000).putShort(2).putShort(16).put("data".toByteArray()).putInt(32000)
        // 16000 16-bit samples fill the 32000 data bytes, which is 2 s at 8 kHz. Samples 0–3999
        // (0–0.5 s) and 8000–11999 (1–1.5 s) form a ±8000 square wave that flips every 8 samples,
        // a 16-sample period or 500 Hz; all other samples are silence.
        for (i in 0 until 16000) putShort(if (i < 4000 || i in 8000 until 12000) (if (i % 16 < 8) 8000 else -8000).toShort() else 0)
    }.array()

    @Before
    fun connectTheEarphone() {
        // A leading 2 followed by two records started 600 s apart; the later record is the one the
        // transcription below looks up by its start.
        earphone.setConfig(69, byteArrayOf(2) + record(1, 1_720_000_000) + record(2, 1_720_000_600))
        earphone.setConfig(70, byteArrayOf(0, 120, 0, 60, 0, 0, 0, 60))
        val device = earphone.install()
        address = device.address
        server = SpeechServer(mapOf(products(earphone)))
        signIn(server.url)
        earphone.connectThroughApp(device)
    }

    @After
    fun stop() {
        // Pages are torn down newest first, from the resumed state that setup() left them in.
        pages.reversed().forEach { it.pause().stop().destroy() }
        earphone.stop()
        server.close()
    }

    private fun list(root: View, id: Int) = root.findViewById<RecyclerView>(id)

    /** Opens the deep link as the system does (the app's SchemaActivity), then the page it starts. */
    private fun openList(): AudioRecordListActivity {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("miear://intent?pageType=recordList&address=$address"))
        Robolectric.buildActivity(SchemaActivity::class.java, link).setup().also { pages += it }
        // The elvis operator turns a link that started nothing into a clear failure at this point.
        val intent = shadowOf(app).nextStartedActivity ?: error("the link opened nothing")
        assertEquals(AudioRecordListActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(AudioRecordListActivity::class.java, intent).setup().also { pages += it }.get()
    }

    @Test
    fun theLinkListsTheEarphonesRecordingsWhichDownloadToThePhoneTabAndAreTranscribedThere() {
        // The recording is delivered in 200-byte chunks: the 32044 bytes make 161 chunks, the last
        // one 44 bytes long.
        earphone.recording = wav.toList().chunked(200) { it.toByteArray() }
        val activity = openList()
        val headset = activity.supportFragmentManager.findFragmentByTag("headset") as HeadsetStorageFragment
        // The headset tab must list the two records from config 69 before anything is tapped.
        awaitMain { list(headset.requireView(), R.id.record_list_view).adapter!!.itemCount == 2 }
        DeviceSettingsPreference.AUDIO_RECORD_NOTIFY = true // the one-time notice was seen
        // Nothing is downloaded while the earphone records.
        earphone.notifyConfig(68, byteArrayOf(1, 2, 1, 1, 0, 30))
        // Waits until the activity has taken in the recording notification, so the download_all
        // tap that follows meets the recording state.
        awaitMain { activity.isRecording() }
        headset.requireView().findViewById<View>(R.id.download_all).performClick()
        assertEquals(app.getString(R.string.device_settings_audio_unable_download), ShadowToast.getTextOfLatestToast())
        earphone.notifyConfig(68, byteArrayOf(1, 0, 1, 1))
        awaitMain { !activity.isRecording() }
        headset.requireView().findViewById<View>(R.id.download_all).performClick()
        val records = DeviceSettingsDatabase.getInstance().audioRecordDao
        // Both downloads are complete once the DAO returns two rows for this address.
        awaitMain { runBlocking { records.queryAllAudioRecord(address) }?.size == 2 }
        activity.findViewById<View>(R.id.mobile_phone_storage).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tab = activity.supportFragmentManager.findFragmentByTag("mobile") as MobilePhoneStorageFragment
        awaitMain { list(tab.requireView(), R.id.download_list_view).adapter!!.itemCount == 2 }
        // Lets posted layout work run so that row 0 has a bound holder.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val row = list(tab.requireView(), R.id.download_list_view).findViewHolderForAdapterPosition(0)!!.itemView
        // The earphone keeps record times in seconds: each recording has its own file and shows its own date.
        assertEquals(2, app.getExternalFilesDir("/AudioRecordData")!!.listFiles()!!.count { it.readBytes().contentEquals(wav) })
        assertTrue(row.findViewById<TextView>(R.id.record_start_time).text.startsWith("2024/"))
        // Not transcribed yet: the row asks for that first.
        row.performClick()
        assertEquals(app.getString(R.string.device_settings_audio_trans_first), ShadowToast.getTextOfLatestToast())
        // Transcribed through the speech service: one sentence an utterance, kept with the recording.
        row.findViewById<View>(R.id.record_trans).performClick()
        // awaitClock moves the main clock on so the transcription can finish. The record that row
        // 0 transcribes is the one started at 1_720_000_600, the later of the two.
        awaitClock { runBlocking { records.queryAudioRecord(1_720_000_600) }?.status == AudioTransManager.STATUS_SUCCESS }
        // Each sentence names its span in milliseconds; 0-500 and 1000-1500 match the two tone
        // blocks written into wav.
        assertEquals(listOf("speech 0-500 ms", "speech 1000-1500 ms"),
            runBlocking { records.queryAudioRecord(1_720_000_600) }!!.contentList!!.map { it.content })
        // Waits for the list again after the status change, before reading row 0 once more.
        awaitMain { list(tab.requireView(), R.id.download_list_view).adapter!!.itemCount == 2 }
        list(tab.requireView(), R.id.download_list_view).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val page = Robolectric.buildActivity(CommonBaseActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { pages += it }.get()
        val transcript = page.supportFragmentManager.fragments.filterIsInstance<AudioTransFragment>().single()
        awaitMain { transcript.mViewModel.meetingBean != null }
        // talkList groups sentences into turns, and flattening each turn's msgList gives back the
        // same two stored sentences.
        assertEquals(listOf("speech 0-500 ms", "speech 1000-1500 ms"), transcript.mViewModel.meetingBean!!.talkList.flatMap { it.msgList }.map { it.content })
    }
}
