package com.mi.earphone.settings.ui.voicetranslation.realtime

import android.media.MediaFormat
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.mi.earphone.settings.translate.TranslationLanguageDialog
import com.mi.earphone.bluetoothsdk.connect.BluetoothConnectImpl
import com.mi.earphone.bluetoothsdk.constant.OnConnection
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.settings.R
import com.mi.earphone.settings.SettingsApp
import com.mi.earphone.settings.database.DeviceSettingsDatabase
import com.mi.earphone.settings.ui.voicetranslation.AudioRecordResultFragment
import com.mi.earphone.settings.ui.voicetranslation.AudioTransFragment
import com.mi.earphone.settings.ui.voicetranslation.DeviceModelManager
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.net.url.ApiHolder
import io.github.jaredmdobson.concentus.OpusApplication
import io.github.jaredmdobson.concentus.OpusEncoder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.android.controller.ActivityController
import standin.StandInEngineConfig
import standin.EarphoneStandIn
import standin.LiveSpeechServer
import standin.ShadowOpusDecoder
import standin.awaitBus
import standin.awaitClock
import standin.awaitMain
import standin.install
import standin.settingsPort
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import kotlin.math.PI
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
@Config(application = SettingsApp::class, shadows = [ShadowOpusDecoder::class], instrumentedPackages = ["com.meldenix.opus"])
class LiveSessionTest {
    private val earphone = EarphoneStandIn()
    private lateinit var server: LiveSpeechServer
    private val pages = mutableListOf<ActivityController<*>>()

    @Before
    fun connectTheEarphone() {
        ApiHolder.hostOverride = "http://127.0.0.1:$settingsPort/"
        // The bus replays its last value to new observers: an earlier test's "recording stopped" is dropped.
        LiveDataBus.get().remove("OnDeviceStatusChange")
        // The phone's AAC encoder (the session's audio file) takes 20 ms of PCM a buffer, as a device's does.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, ShadowMediaCodec.CodecConfig(4096, 4096) { input, output -> output.put(input) })
        server = LiveSpeechServer()
        // One second of a 500 Hz tone as the earphone records it: 50 Opus frames of 20 ms.
        val encoder = OpusEncoder(16000, 1, OpusApplication.OPUS_APPLICATION_VOIP).apply { setBitrate(16000); setUseVBR(false) }
        val pcm = ShortArray(16000) { (8000 * sin(2 * PI * 500 * it / 16000)).toInt().toShort() }
        earphone.recording = (0 until 50).map { i -> ByteArray(40).also { encoder.encode(pcm, i * 320, 320, it, 0, 40) } }
        // Its codec (config 86): Opus, then the ambient header: 16 kHz (little-endian), mono, 16 bit, 16000 bit/s,
        // 20 ms (in 0.1 ms), 40-byte frames decoding to 640 bytes.
        earphone.setConfig(86, ByteBuffer.allocate(30).put(2).putInt(0).put(0).put("OPUS1.00".toByteArray())
            .put(byteArrayOf(0x80.toByte(), 0x3E, 0, 0)).putShort(1).putShort(16).putShort(16000).putShort(200).putShort(40).putShort(640).array())
        val device = earphone.install()
        val connect = BluetoothConnectImpl()
        connect.initBluetoothEngine(StandInEngineConfig())
        // The first connect in a JVM loads and instruments the engine: up to 60 s.
        val info = awaitBus("OnConnection", OnConnection::class.java, { it.miEarphoneDeviceInfo?.mEarphoneStatus == 4 }, tries = 6000) {
            connect.connect(BluetoothDeviceExt(device, device), null)
        }.miEarphoneDeviceInfo!!
        val answers = mapOf("getDeviceInfo" to info, "isDeviceConnected" to true, "getAddress" to device.address,
            "getVid" to earphone.vendorId, "getPid" to earphone.productId)
        // The screen that opens a live session hands it the current earphone.
        DeviceModelManager.set(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DeviceModel::class.java)) { _, m, _ -> answers[m.name] } as DeviceModel)
    }

    @After
    fun stop() {
        pages.reversed().forEach { it.pause().stop().destroy() }
        earphone.stop()
        server.shutdown()
        ApiHolder.hostOverride = null
    }

    private fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    private fun openTranslation(): AudioRealtimeTranslateActivity =
        Robolectric.buildActivity(AudioRealtimeTranslateActivity::class.java).setup().also { pages += it }.get()

    private fun translatePage(activity: AudioRealtimeTranslateActivity) =
        activity.supportFragmentManager.findFragmentByTag("AudioRealtimeTranslateFragment") as AudioRealtimeTranslateFragment

    @Test
    fun liveTranslationShowsTheTranslatedSpeechPlaysItAndSavesTheSession() {
        val activity = openTranslation()
        val page = translatePage(activity)
        val translated = { texts(page.requireView().findViewById(R.id.translation_listView)).joinToString("\n") }
        awaitMain(1500) { translated().contains("[en-US] audio 500-1000 ms") }
        assertTrue(translated().contains("[en-US] audio 0-500 ms"))
        assertTrue(texts(page.requireView().findViewById(R.id.original_listView)).any { it.startsWith("audio 500-1000 ms") })
        // The finished sentences' speech is queued on the player, which fetches the first.
        awaitMain { server.fetched.isNotEmpty() }
        assertEquals("/tts/0-500.wav", server.fetched.first())
        // Every frame asked for Chinese to English.
        assertTrue(server.frames.all { it["data"].asJsonObject["header"].asJsonObject["translate"].asString == "zh-CNen-US" })

        activity.findViewById<View>(R.id.finish_tv).performClick()
        // The save notice stays up a moment (its delay runs on the main looper's clock).
        awaitClock { activity.supportFragmentManager.findFragmentByTag("AudioRealtimeTranslateResultFragment") is AudioTransFragment }
        val saved = runBlocking { DeviceSettingsDatabase.getInstance().audioRecordDao.queryAudioRecord(page.mViewModel.recordStartTime) }!!
        assertEquals(1, saved.scene)
        assertEquals(listOf("audio 0-500 ms" to "[en-US] audio 0-500 ms", "audio 500-1000 ms" to "[en-US] audio 500-1000 ms"),
            saved.contentList!!.map { it.rawContent to it.rawTranslation })
        assertEquals("en-US", saved.translation!!.translateLang)
    }

    @Test
    fun aLanguageChosenMidSessionTranslatesTheSpeechThatFollows() {
        earphone.frameInterval = 100 // the earphone sends its recording slowly, as if spoken
        val activity = openTranslation()
        val page = translatePage(activity)
        awaitMain { server.frames.size >= 3 }
        (activity.findViewById<View>(R.id.finish_tv).parent as View).findViewById<View>(R.id.translation_layout).performClick()
        awaitMain { page.childFragmentManager.fragments.any { it is TranslationLanguageDialog } }
        val dialog = page.childFragmentManager.fragments.filterIsInstance<TranslationLanguageDialog>().single().requireView()
        dialog.findViewById<View>(R.id.translation_layout).performClick()
        val languages = dialog.findViewById<RecyclerView>(R.id.language_rv)
        awaitMain { languages.findViewHolderForAdapterPosition(2) != null }
        languages.findViewHolderForAdapterPosition(2)!!.itemView.performClick() // French
        dialog.findViewById<View>(R.id.close_layout).performClick()
        awaitMain(1500) { texts(page.requireView().findViewById(R.id.translation_listView)).any { it.startsWith("[fr-FR] audio 500-1000 ms") } }
        val pairs = server.frames.map { it["data"].asJsonObject["header"].asJsonObject["translate"].asString }
        assertEquals("zh-CNen-US", pairs.first())
        assertEquals("zh-CNfr-FR", pairs.last())
        assertEquals(listOf("zh-CNen-US", "zh-CNfr-FR"), pairs.distinct())
    }

    @Test
    fun aDroppedSpeechSocketStopsTheRecordingAndTellsTheUser() {
        earphone.frameInterval = 20
        val activity = openTranslation()
        val page = translatePage(activity)
        awaitMain { server.frames.size >= 3 }
        server.dropAll()
        awaitMain { page.childFragmentManager.findFragmentByTag("no_network_dialog") != null }
        // The earphone is told to stop (operation 2) and reports it; nothing is offered for saving.
        awaitMain { earphone.config(75)!![0].toInt() == 2 }
        awaitMain { !page.mViewModel.isAudioRecording }
        assertEquals(null, page.childFragmentManager.findFragmentByTag("translate_save_dialog"))
        assertTrue(texts((page.childFragmentManager.findFragmentByTag("no_network_dialog") as DialogFragment).requireDialog().window!!.decorView)
            .contains(activity.getString(R.string.device_settings_realtime_no_network)))
    }

    @Test
    fun liveTranscriptionShowsTheEarphonesSpeechAsTextAndOpensTheResultWhenStopped() {
        // opened as the record page opens it
        val activity = Robolectric.buildActivity(AudioRealtimeTransTextActivity::class.java,
            android.content.Intent().putExtra("recordId", -1)).setup().also { pages += it }.get()
        val page = activity.supportFragmentManager.findFragmentByTag("AudioRealtimeTransTextFragment") as AudioRealtimeTransTextFragment
        val shown = { texts(page.requireView().findViewById(R.id.listView)) }
        awaitMain(1500) { shown().any { it.startsWith("audio 500-1000 ms") } }
        assertTrue(shown().any { it.startsWith("audio 0-500 ms") })

        page.requireView().findViewById<View>(R.id.record_operation_iv).performClick() // stop
        awaitClock { activity.supportFragmentManager.findFragmentByTag("AudioRealtimeTranslateResultFragment") is AudioRecordResultFragment }
        val result = activity.supportFragmentManager.findFragmentByTag("AudioRealtimeTranslateResultFragment") as AudioRecordResultFragment
        awaitMain { texts(result.requireView()).any { it.startsWith("audio 500-1000 ms") } } // the saved transcript
        val saved = runBlocking { DeviceSettingsDatabase.getInstance().audioRecordDao.queryAudioRecord(page.mViewModel.recordStartTime) }!!
        assertEquals(0, saved.scene)
        assertEquals(listOf("audio 0-500 ms", "audio 500-1000 ms"), saved.contentList!!.map { it.content })
        // Transcription only: no language pair is asked for and no speech comes back.
        assertTrue(server.frames.all { it["data"].asJsonObject["header"].asJsonObject["scene"].asString == "realtime-trans" && !it["data"].asJsonObject["header"].asJsonObject.has("translate") })
        assertTrue(server.fetched.isEmpty())
    }
}
