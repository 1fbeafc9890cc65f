package com.mi.earphone.settings.ui.voicetranslation.realtime

import android.media.MediaFormat
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mi.earphone.settings.R
import com.mi.earphone.settings.database.DeviceSettingsDatabase
import com.mi.earphone.settings.ui.voicetranslation.AudioRecordFragment
import com.mi.earphone.settings.ui.voicetranslation.AudioRecordResultFragment
import com.mi.earphone.settings.ui.voicetranslation.AudioRecordSelectTypeDialog
import com.xiaomi.fitness.baseui.common.CommonBaseActivity
import com.xiaomi.fitness.login.StandInServer
import com.xiaomi.fitness.net.url.ApiHolder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaCodec
import standin.EarphoneStandIn
import standin.LiveSpeechServer
import standin.awaitClock
import standin.awaitMain
import standin.connectThroughApp
import standin.install
import standin.products
import standin.settingsPort
import standin.signIn
import standin.speaks

/** Live transcription on the app, opened from the record page: the earphone's speech shown as text, stopped and saved. */
@RunWith(RobolectricTestRunner::class)
class LiveTranscriptionTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val earphone = EarphoneStandIn()
    private val cloud = StandInServer(mapOf(products(earphone)))
    /**
     * This is assigned inside the test, only after the earphone is connected, rather than when the
     * class is built.
     */
    private lateinit var server: LiveSpeechServer

    /**
     * The host override is cleared last because ApiHolder is process-wide, so later tests do not
     * keep this test's loopback host.
     */
    @After
    fun stop() {
        earphone.stop()
        cloud.close()
        server.shutdown()
        ApiHolder.hostOverride = null
    }

    /**
     * This walks the tree depth first and returns the text of every TextView in layout order. A
     * ViewGroup adds its children's texts and any other view adds nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    @Test
    fun theEarphonesSpeechIsShownAsTextAndTheStoppedSessionOpensItsSavedTranscript() {
        // The phone's AAC encoder (the session's audio file) takes 20 ms of PCM a buffer, as a device's does.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, ShadowMediaCodec.CodecConfig(4096, 4096) { input, output -> output.put(input) })
        earphone.speaks(1000, pauseMs = 0) // one second of speech
        earphone.setConfig(68, byteArrayOf(1, 0, 1, 3)) // not recording
        val device = earphone.install()
        signIn(cloud)
        earphone.connectThroughApp(device)
        server = LiveSpeechServer() // the live speech socket, at its own host
        // App requests now go to the loopback settings port, while the live speech socket keeps
        // its own host.
        ApiHolder.hostOverride = "http://127.0.0.1:$settingsPort/"

        val home = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // This starts an activity rather than showing a page, so the intent is read back with
        // nextStartedActivity and built as a CommonBaseActivity.
        AudioRecordFragment.start(home) // the record page (live text is on by default)
        val records = Robolectric.buildActivity(CommonBaseActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val recordPage = records.supportFragmentManager.fragments.filterIsInstance<AudioRecordFragment>().single()
        // The operation button opens the select-type dialog, and clicking audio_rv then config_tv
        // in it starts the transcription activity.
        recordPage.requireView().findViewById<View>(R.id.record_operation_iv).performClick()
        awaitMain { recordPage.childFragmentManager.fragments.any { it is AudioRecordSelectTypeDialog } }
        val types = recordPage.childFragmentManager.fragments.filterIsInstance<AudioRecordSelectTypeDialog>().single().requireView()
        types.findViewById<View>(R.id.audio_rv).performClick()
        types.findViewById<View>(R.id.config_tv).performClick()
        var started: android.content.Intent? = null
        // The start may come after the clicks return, so the intent is read inside the condition
        // and kept in started once it appears.
        awaitMain { started = shadowOf(records).nextStartedActivity; started != null }
        val activity = Robolectric.buildActivity(AudioRealtimeTransTextActivity::class.java, started).setup().get()

        val page = activity.supportFragmentManager.findFragmentByTag("AudioRealtimeTransTextFragment") as AudioRealtimeTransTextFragment
        val shown = { texts(page.requireView().findViewById(R.id.listView)) }
        // One second of speech comes back as two lines, 0-500 ms and 500-1000 ms, so the later
        // line is awaited and the earlier one checked after it.
        awaitMain(1500) { shown().any { it.startsWith("audio 500-1000 ms") } }
        assertTrue(shown().any { it.startsWith("audio 0-500 ms") })

        page.requireView().findViewById<View>(R.id.record_operation_iv).performClick() // stop
        awaitClock { activity.supportFragmentManager.findFragmentByTag("AudioRealtimeTranslateResultFragment") is AudioRecordResultFragment }
        val result = activity.supportFragmentManager.findFragmentByTag("AudioRealtimeTranslateResultFragment") as AudioRecordResultFragment
        awaitMain { texts(result.requireView()).any { it.startsWith("audio 500-1000 ms") } } // the saved transcript
        // The saved row is looked up by the view model's recordStartTime, the key the session was
        // stored under.
        val saved = runBlocking { DeviceSettingsDatabase.getInstance().audioRecordDao.queryAudioRecord(page.mViewModel.recordStartTime) }!!
        // Scene 0 marks transcription, where the live translation test expects 1.
        assertEquals(0, saved.scene)
        assertEquals(listOf("audio 0-500 ms", "audio 500-1000 ms"), saved.contentList!!.map { it.content })
        // Transcription only: no language pair is asked for and no speech comes back.
        assertTrue(server.frames.all { it["data"].asJsonObject["header"].asJsonObject["scene"].asString == "realtime-trans" && !it["data"].asJsonObject["header"].asJsonObject.has("translate") })
        // Nothing was fetched from the speech server's audio paths.
        assertTrue(server.fetched.isEmpty())
    }
}
