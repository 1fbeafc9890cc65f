package com.mi.earphone.settings.ui.voicetranslation.realtime

import android.app.Activity
import android.media.MediaFormat
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.mi.earphone.settings.translate.TranslateFragment
import com.mi.earphone.settings.translate.TranslationLanguageDialog
import com.mi.earphone.settings.R
import com.mi.earphone.settings.database.DeviceSettingsDatabase
import com.mi.earphone.settings.ui.voicetranslation.AudioTransFragment
import com.xiaomi.fitness.baseui.common.CommonBaseActivity
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.login.StandInServer
import com.xiaomi.fitness.net.url.ApiHolder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.android.controller.ActivityController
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

/**
 * Live translation on the app, with the stand-in earphone connected through it, [speechMs] of its speech, and the live
 * speech socket on loopback. Each job has its own class: the app's process-wide singletons outlive a test's app.
 */
abstract class LiveSession(private val speechMs: Int) {
    protected val earphone = EarphoneStandIn()
    private val cloud = StandInServer(mapOf(products(earphone)))
    protected lateinit var server: LiveSpeechServer
    private val pages = mutableListOf<ActivityController<*>>()

    @Before
    fun connectTheEarphone() {
        // The bus replays its last value to new observers: an earlier test's "recording stopped" is dropped.
        LiveDataBus.get().remove("OnDeviceStatusChange")
        // The phone's AAC encoder (the session's audio file) takes 20 ms of PCM a buffer, as a device's does.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, ShadowMediaCodec.CodecConfig(4096, 4096) { input, output -> output.put(input) })
        earphone.speaks(speechMs, pauseMs = 0)
        val device = earphone.install()
        signIn(cloud)
        earphone.connectThroughApp(device)
        // the translation hub, where the app's translation starts, hands its pages the current earphone
        val home = Robolectric.buildActivity(Activity::class.java).setup().also { pages += it }.get()
        TranslateFragment.start(home)
        Robolectric.buildActivity(CommonBaseActivity::class.java, shadowOf(home).nextStartedActivity).setup().also { pages += it }
        server = LiveSpeechServer() // the live speech socket, at its own host
        ApiHolder.hostOverride = "http://127.0.0.1:$settingsPort/"
    }

    @After
    fun stop() {
        pages.reversed().forEach { it.pause().stop().destroy() }
        earphone.stop()
        cloud.close()
        server.shutdown()
        ApiHolder.hostOverride = null
    }

    protected fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    /** Opened by its manifest entry (nothing in the app names it). */
    protected fun openTranslation(): AudioRealtimeTranslateActivity =
        Robolectric.buildActivity(AudioRealtimeTranslateActivity::class.java).setup().also { pages += it }.get()

    protected fun translatePage(activity: AudioRealtimeTranslateActivity) =
        activity.supportFragmentManager.findFragmentByTag("AudioRealtimeTranslateFragment") as AudioRealtimeTranslateFragment

}

/** The earphone's speech streamed to the live speech socket, translated, shown, played and saved. */
@RunWith(RobolectricTestRunner::class)
class LiveSessionTest : LiveSession(speechMs = 1000) {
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

}

/** A live session goes on as the user changes its language, and stops, telling the user, when its socket drops. */
@RunWith(RobolectricTestRunner::class)
class LiveSessionChangesTest : LiveSession(speechMs = 1500) {
    @Test
    fun aLanguageChosenMidSessionTranslatesWhatFollowsAndADroppedSocketStopsTheRecording() {
        earphone.frameInterval = 100 // the earphone sends its recording slowly, as if spoken
        earphone.pauseAt = 15 // and pauses 300 ms into its first sentence while the user picks the language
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
        earphone.pauseAt = 60 // and again after its second sentence, while the socket drops
        earphone.resume()
        awaitMain(1500) { texts(page.requireView().findViewById(R.id.translation_listView)).any { it.startsWith("[fr-FR] audio 500-1000 ms") } }
        val pairs = server.frames.map { it["data"].asJsonObject["header"].asJsonObject["translate"].asString }
        assertEquals("zh-CNen-US", pairs.first())
        assertEquals(listOf("zh-CNen-US", "zh-CNfr-FR"), pairs.distinct())

        server.dropAll() // while the earphone still speaks
        awaitMain { page.childFragmentManager.findFragmentByTag("no_network_dialog") != null }
        earphone.resume()
        // The earphone is told to stop (operation 2) and reports it; nothing is offered for saving.
        awaitMain { earphone.config(75)!![0].toInt() == 2 }
        awaitMain { !page.mViewModel.isAudioRecording }
        assertEquals(null, page.childFragmentManager.findFragmentByTag("translate_save_dialog"))
        assertTrue(texts((page.childFragmentManager.findFragmentByTag("no_network_dialog") as DialogFragment).requireDialog().window!!.decorView)
            .contains(activity.getString(R.string.device_settings_realtime_no_network)))
    }
}
