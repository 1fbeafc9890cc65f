package com.mi.earphone.settings.translate.audiomeeting

import android.view.View
import androidx.startup.InitializationProvider
import com.mi.earphone.settings.R
import com.mi.earphone.settings.database.DeviceSettingsDatabase
import com.mi.earphone.settings.translate.TranslateFragment
import com.mi.earphone.settings.translate.TranslationLanguageDialog
import com.mi.earphone.settings.ui.voicetranslation.AudioRecordData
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
import org.robolectric.annotation.Config
import standin.EarphoneStandIn
import standin.LiveSpeechServer
import standin.ShadowOpusDecoder
import standin.awaitMain
import standin.connectThroughApp
import standin.install
import standin.products
import standin.settingsPort
import standin.signIn
import standin.speaks

/** Call translation on the app, opened from the translation hub: the earphone records the call, the assistant's cloud translates it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowOpusDecoder::class], instrumentedPackages = ["com.meldenix.opus"])
class AudioMeetingTranslateTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val earphone = EarphoneStandIn()
    private val cloud = StandInServer(mapOf(products(earphone, functions = mapOf(5008 to "")))) // it offers the assistant
    private val assistant = AivsStandInServer()
    private lateinit var socket: LiveSpeechServer

    @After
    fun stop() {
        earphone.stop()
        cloud.close()
        assistant.stop()
        socket.shutdown()
        ApiHolder.hostOverride = null
    }

    @Test
    fun twoSentencesOfACallAreTranslatedShownAndSaved() {
        Robolectric.setupContentProvider(InitializationProvider::class.java) // the system starts the manifest's providers
        System.setProperty(Engine.SERVER_URL_KEY, assistant.startAndGetUrl())
        listOf("aivs.client_secret", "aivs.api_key", "aivs.sign_secret").forEach { System.setProperty(it, "standin") }
        earphone.speaks(1000, 600) // the call: two sentences, with pauses
        earphone.frameInterval = 20 // as it is spoken
        earphone.recordType = 1 // a call recording
        earphone.setConfig(112, byteArrayOf(1, 0)) // its record configuration: no two-way translation
        val device = earphone.install()
        signIn(cloud)
        earphone.connectThroughApp(device)
        socket = LiveSpeechServer() // the speech socket the call's audio also goes to, at its own host
        ApiHolder.hostOverride = "http://127.0.0.1:$settingsPort/"

        val home = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        TranslateFragment.start(home) // the hub
        val hub = Robolectric.buildActivity(CommonBaseActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        hub.supportFragmentManager.fragments.filterIsInstance<TranslateFragment>().single().requireView()
            .findViewById<View>(R.id.call_ln).performClick()
        var started: android.content.Intent? = null
        awaitMain { started = shadowOf(hub).nextStartedActivity; started != null } // once the earphone agrees to record
        assertEquals(AudioMeetingTranslateActivity::class.java.name, started!!.component!!.className)
        val page = Robolectric.buildActivity(AudioMeetingTranslateActivity::class.java, started).setup().get()
        val screen = page.supportFragmentManager.fragments.filterIsInstance<AudioMeetingTranslateFragment>().single()
        awaitMain { screen.childFragmentManager.fragments.any { it is TranslationLanguageDialog } }
        awaitMain { screen.mViewModel.callAudioHeader != null } // the page has the earphone's call codec by the time the user has chosen
        screen.childFragmentManager.fragments.filterIsInstance<TranslationLanguageDialog>().single().requireView()
            .findViewById<View>(R.id.close_layout).performClick()

        val vm = screen.mViewModel
        val lines = { vm.meetingBean?.talkList?.flatMap { it.msgList }?.filter { it.isFinal }.orEmpty() }
        awaitMain(6000) { lines().size == 2 }
        val heard = lines().map { Regex("""^heard (\d+) ms""").find(it.rawContent!!)!!.groupValues[1].toInt() }
        assertTrue("$heard", heard[0] in 600..1100 && heard[1] in 1..heard[0] - 1) // the longer sentence first (on a busy machine a few frames may be missed)
        assertEquals(lines().map { "[en-US] ${it.rawContent}" }, lines().map { it.rawTranslation })
        assertTrue(socket.frames.isNotEmpty()) // the call's audio went over the speech socket too

        screen.requireView().findViewById<View>(R.id.start_fl).performClick() // stop
        var saved: AudioRecordData? = null
        awaitMain {
            saved = runBlocking { DeviceSettingsDatabase.getInstance().audioRecordDao.querySimultaneousTranslate(device.address, 3) }
                ?.firstOrNull { it.contentList?.size == 2 }
            saved != null
        }
        assertEquals(lines().map { it.rawContent to it.rawTranslation }, saved!!.contentList!!.map { it.content to it.translation })
    }
}
