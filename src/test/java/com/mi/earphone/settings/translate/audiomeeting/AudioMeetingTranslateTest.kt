package com.mi.earphone.settings.translate.audiomeeting

import android.bluetooth.BluetoothDevice
import android.view.View
import androidx.startup.InitializationProvider
import com.mi.earphone.settings.R
import com.mi.earphone.settings.database.DeviceSettingsDatabase
import com.mi.earphone.settings.translate.TranslateFragment
import com.mi.earphone.settings.translate.TranslationLanguageDialog
import com.mi.earphone.settings.ui.voicetranslation.AsrResultItem
import com.xiaomi.ai.android.core.AivsStandInServer
import com.xiaomi.ai.android.core.Engine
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
import org.robolectric.shadows.ShadowAudioTrack
import standin.EarphoneStandIn
import standin.LiveSpeechServer
import standin.awaitMain
import standin.connectThroughApp
import standin.install
import standin.products
import standin.settingsPort
import standin.signIn
import standin.speaks
import standin.speaksOnCall
import java.util.concurrent.atomic.AtomicInteger

/** The app signed in with the stand-in earphone connected, the assistant's cloud and the speech socket; the call page opened from the translation hub. */
class CallPage {
    val earphone = EarphoneStandIn()
    private val cloud = StandInServer(mapOf(products(earphone, functions = mapOf(5008 to "")))) // it offers the assistant
    private val assistant = AivsStandInServer()
    var socket: LiveSpeechServer? = null
    lateinit var device: BluetoothDevice
    lateinit var screen: AudioMeetingTranslateFragment

    fun stop() {
        earphone.stop()
        cloud.close()
        assistant.stop()
        socket?.shutdown()
        ApiHolder.hostOverride = null
    }

    /** Taps call translation on the hub ([twoWay]: through the two-way mode's guide) and closes the language dialog, which starts the recording. */
    fun open(twoWay: Boolean) {
        Robolectric.setupContentProvider(InitializationProvider::class.java) // the system starts the manifest's providers
        System.setProperty(Engine.SERVER_URL_KEY, assistant.startAndGetUrl())
        listOf("aivs.client_secret", "aivs.api_key", "aivs.sign_secret").forEach { System.setProperty(it, "standin") }
        device = earphone.install()
        signIn(cloud)
        earphone.connectThroughApp(device)
        socket = LiveSpeechServer() // the speech socket the page opens, at its own host
        ApiHolder.hostOverride = "http://127.0.0.1:$settingsPort/"

        val home = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        TranslateFragment.start(home) // the hub
        val hub = Robolectric.buildActivity(CommonBaseActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val hubPage = hub.supportFragmentManager.fragments.filterIsInstance<TranslateFragment>().single()
        if (twoWay) awaitMain { hubPage.mViewModel.isCallDouble } // the hub has read the earphone's record configuration
        hubPage.requireView().findViewById<View>(R.id.call_ln).performClick()
        if (twoWay) {
            awaitMain { hubPage.childFragmentManager.fragments.any { it is AudioMeetingGuideDialog } }
            hubPage.childFragmentManager.fragments.filterIsInstance<AudioMeetingGuideDialog>().single().requireView()
                .findViewById<View>(R.id.tv_start_use).performClick()
        }
        var started: android.content.Intent? = null
        awaitMain { started = shadowOf(hub).nextStartedActivity; started != null } // once the earphone agrees to record
        assertEquals(AudioMeetingTranslateActivity::class.java.name, started!!.component!!.className)
        val page = Robolectric.buildActivity(AudioMeetingTranslateActivity::class.java, started).setup().get()
        screen = page.supportFragmentManager.fragments.filterIsInstance<AudioMeetingTranslateFragment>().single()
        awaitMain { screen.childFragmentManager.fragments.any { it is TranslationLanguageDialog } }
        awaitMain { screen.mViewModel.callAudioHeader != null } // the page has the earphone's call codec by the time the user has chosen
        screen.childFragmentManager.fragments.filterIsInstance<TranslationLanguageDialog>().single().requireView()
            .findViewById<View>(R.id.close_layout).performClick()
    }

    /** The page's finished sentences, in the order shown. */
    fun lines() = screen.mViewModel.meetingBean?.talkList?.flatMap { it.msgList }?.filter { it.isFinal }.orEmpty()

    /** Stops the recording on the page; returns the saved record's sentences once they are the page's finished ones. */
    fun stopAndSaved(): List<AsrResultItem> {
        val shown = lines().map { it.rawContent to it.rawTranslation }
        screen.requireView().findViewById<View>(R.id.start_fl).performClick()
        var saved: List<AsrResultItem>? = null
        awaitMain {
            saved = runBlocking { DeviceSettingsDatabase.getInstance().audioRecordDao.querySimultaneousTranslate(device.address, 3) }
                ?.firstNotNullOfOrNull { record -> record.contentList?.takeIf { list -> list.map { it.content to it.translation } == shown } }
            saved != null
        }
        return saved!!
    }

    /** The length of speech a recognised line says the cloud heard. */
    fun heard(text: String?) = Regex("""^heard (\d+) ms""").find(text!!)!!.groupValues[1].toInt()
}

/** Call translation on the app, opened from the translation hub: the earphone records the call, the assistant's cloud translates it. */
@RunWith(RobolectricTestRunner::class)
class AudioMeetingTranslateTest {
    private val call = CallPage()

    @After
    fun stop() = call.stop()

    @Test
    fun twoSentencesOfACallAreTranslatedShownAndSaved() {
        val earphone = call.earphone
        earphone.speaks(1000, 600) // the call: two sentences, with pauses
        earphone.frameInterval = 20 // as it is spoken
        earphone.recordType = 1 // a call recording
        earphone.setConfig(112, byteArrayOf(1, 0)) // its record configuration: no two-way translation
        val played = AtomicInteger() // bytes written to the phone's audio
        ShadowAudioTrack.addAudioDataListener { _, data, _ -> played.addAndGet(data.size) }
        call.open(twoWay = false)

        awaitMain(6000) { call.lines().size == 2 }
        val heard = call.lines().map { call.heard(it.rawContent) }
        assertTrue("$heard", heard[0] in 600..1100 && heard[1] in 1..heard[0] - 1) // the longer sentence first (on a busy machine a few frames may be missed)
        assertEquals(call.lines().map { "[en-US] ${it.rawContent}" }, call.lines().map { it.rawTranslation })
        assertTrue(call.socket!!.frames.isNotEmpty()) // the call's audio went over the speech socket too

        assertEquals(2, call.stopAndSaved().size)
        assertEquals(0, played.get()) // the one-way call speaks nothing on the phone
    }
}

/**
 * Two-way call translation (an earphone that supports it), opened from the hub: the earphone sends the call's two sides
 * (LC3), the wearer's on the first path and the other side's on the second, each translated its own way.
 */
@RunWith(RobolectricTestRunner::class)
class AudioMeetingTwoWayTranslateTest {
    private val call = CallPage()

    @After
    fun stop() = call.stop()

    @Test
    fun eachSideOfACallIsTranslatedOnItsOwnPathShownAndSaved() {
        val earphone = call.earphone
        earphone.speaksOnCall(1000, 600, theirsAfterMs = 2200) // the wearer speaks, then the other side answers
        earphone.frameInterval = 20 // as it is spoken
        earphone.recordType = 4 // a two-way call recording
        earphone.setConfig(112, byteArrayOf(1, 0x10)) // its record configuration: two-way translation
        earphone.setConfig(12, byteArrayOf(0x0C)) // both earbuds worn
        call.open(twoWay = true)

        awaitMain(8000) { call.screen.mViewModel.dataList.count { it.isFinal } == 2 } // shown
        val (mine, theirs) = call.lines()
        val me = RuntimeEnvironment.getApplication().getString(R.string.device_settings_audio_metting_me)
        val speaker = RuntimeEnvironment.getApplication().getString(R.string.device_settings_audio_metting_speaker)
        assertEquals(listOf(me, speaker), listOf(mine.userName, theirs.userName))
        assertTrue(mine.rawContent, call.heard(mine.rawContent) in 800..1100)
        assertTrue(theirs.rawContent, call.heard(theirs.rawContent) in 400..700)
        assertEquals(listOf("[en-US] ${mine.rawContent}", "[zh-CN] ${theirs.rawContent}"), listOf(mine.rawTranslation, theirs.rawTranslation))

        // each side's translation, spoken (the stand-in cloud: 60 ms a character), reaches the earphone on its stream as LC3 (40-byte frames of 10 ms)
        val spoken = listOf(mine, theirs).map { it.rawTranslation!!.length * 60 }
        val sent = { listOf(1, 2).map { (earphone.fromPhone[it]?.size ?: 0) / 40 * 10 } }
        awaitMain { sent().zip(spoken).all { (ms, of) -> ms > of - 200 } } // in whole packets of 200 ms
        assertTrue("${sent()} of $spoken", sent().zip(spoken).all { (ms, of) -> ms < 2 * of }) // raw PCM would be 8 times as many bytes

        assertEquals(listOf(0, 1), call.stopAndSaved().map { it.speakerId }) // saved with each side's speaker
    }
}
