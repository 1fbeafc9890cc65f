package com.mi.earphone.settings.translate

import android.media.MediaFormat
import android.view.View
import android.widget.TextView
import androidx.startup.InitializationProvider
import com.mi.earphone.settings.R
import com.mi.earphone.settings.database.DeviceSettingsDatabase
import com.mi.earphone.settings.translate.simultaneous.SimultaneousTranslateActivity
import com.mi.earphone.settings.translate.simultaneous.SimultaneousTranslateFragment
import com.mi.earphone.settings.translate.simultaneous.TranslateSelectTypeDialog
import com.mi.earphone.settings.translate.simultaneous.TranslateSettingDialog
import com.mi.earphone.settings.translate.simultaneous.detail.SimultaneousDetailFragment
import com.mi.earphone.settings.ui.voicetranslation.AudioRecordData
import com.xiaomi.ai.android.core.AivsStandInServer
import com.xiaomi.ai.android.core.Engine
import com.xiaomi.fitness.baseui.common.CommonBaseActivity
import com.xiaomi.fitness.login.StandInServer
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
import org.robolectric.shadows.ShadowMediaCodec
import standin.EarphoneStandIn
import standin.awaitMain
import standin.connectThroughApp
import standin.install
import standin.products
import standin.signIn
import standin.speaks
import java.util.concurrent.ConcurrentHashMap

/** Simultaneous translation on the app, opened from the translation hub: the earphone hears, the assistant's cloud translates. */
@RunWith(RobolectricTestRunner::class)
class SimultaneousTranslateTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val earphone = EarphoneStandIn()
    private val cloud = StandInServer(mapOf(products(earphone, functions = mapOf(5008 to "")))) // it offers the assistant
    private val assistant = AivsStandInServer()

    @After
    fun stop() {
        earphone.stop()
        cloud.close()
        assistant.stop()
    }

    @Test
    fun twoSentencesTheEarphoneHearsAreTranslatedShownAndSaved() {
        Robolectric.setupContentProvider(InitializationProvider::class.java) // the system starts the manifest's providers
        System.setProperty(Engine.SERVER_URL_KEY, assistant.startAndGetUrl())
        listOf("aivs.client_secret", "aivs.api_key", "aivs.sign_secret").forEach { System.setProperty(it, "standin") }
        earphone.speaks(1000, 600, pauseMs = 4000) // two sentences, with pauses (time to turn speech off between them)
        earphone.frameInterval = 20 // as it hears them
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, ShadowMediaCodec.CodecConfig(4096, 4096) { input, output -> output.put(input) })
        val device = earphone.install()
        signIn(cloud)
        earphone.connectThroughApp(device)
        val played = ConcurrentHashMap<String, Int>() // bytes written to the phone's audio, by writing thread (the page's player's: "AudioTrackPlayer")
        ShadowAudioTrack.addAudioDataListener { _, data, _ -> played.merge(Thread.currentThread().name, data.size, Int::plus) }

        val home = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        TranslateFragment.start(home) // the hub
        val hub = Robolectric.buildActivity(CommonBaseActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        awaitMain { hub.findViewById<View>(R.id.simultaneous_ln) != null }
        hub.findViewById<View>(R.id.simultaneous_ln).performClick()
        val started = shadowOf(hub).nextStartedActivity
        assertEquals(SimultaneousTranslateActivity::class.java.name, started.component!!.className)
        val page = Robolectric.buildActivity(SimultaneousTranslateActivity::class.java, started).setup().get()
        val screen = page.supportFragmentManager.fragments.filterIsInstance<SimultaneousTranslateFragment>().single()
        // the earphone records, in the languages offered
        awaitMain { screen.childFragmentManager.fragments.any { it is TranslateSelectTypeDialog } }
        screen.childFragmentManager.fragments.filterIsInstance<TranslateSelectTypeDialog>().single().requireView()
            .findViewById<View>(R.id.config_tv).performClick()
        awaitMain { screen.childFragmentManager.fragments.any { it is TranslationLanguageDialog } }
        screen.childFragmentManager.fragments.filterIsInstance<TranslationLanguageDialog>().single().requireView()
            .findViewById<View>(R.id.close_layout).performClick()

        val vm = screen.mViewModel
        val lines = { vm.dataChanged.value?.talkList?.flatMap { it.msgList }?.filter { it.isFinal }.orEmpty() }
        awaitMain(6000) { lines().size == 1 }
        val spoken = lines()[0].rawTranslation!!.length * 1920 // the cloud's speech: 60 ms a character, 16 kHz, 16 bit
        awaitMain { played["AudioTrackPlayer"] == spoken } // the play switch is on: the page's player speaks the translation
        page.findViewById<View>(R.id.setting_iv).performClick() // the title's settings: speech off
        awaitMain { screen.childFragmentManager.fragments.any { it is TranslateSettingDialog } }
        screen.childFragmentManager.fragments.filterIsInstance<TranslateSettingDialog>().single().mBinding.playSwitchTv.getSwitchButton().setChecked(false)
        awaitMain(6000) { lines().size == 2 }
        val heard = lines().map { Regex("""^heard (\d+) ms""").find(it.rawContent!!)!!.groupValues[1].toInt() }
        assertTrue("$heard", heard[0] in 600..1100 && heard[1] in 1..heard[0] - 1) // the longer sentence first (on a busy machine a few frames may be missed)
        assertEquals(lines().map { "[en-US] ${it.rawContent}" }, lines().map { it.rawTranslation })

        screen.requireView().findViewById<View>(R.id.start_fl).performClick() // stop
        var saved: AudioRecordData? = null
        val shown = lines().map { it.rawContent to it.rawTranslation }
        awaitMain { // once the session's writes (each result as it came) have landed
            saved = runBlocking { DeviceSettingsDatabase.getInstance().audioRecordDao.querySimultaneousTranslate(device.address, 1) }
                ?.firstOrNull { it.contentList?.size == 2 }
            saved?.contentList?.map { it.content to it.translation } == shown
        }
        assertTrue(saved!!.time > 0)
        assertEquals(mapOf("AudioTrackPlayer" to spoken), played) // nothing spoken once the switch is off

        // saved, the page shows the session: its play button plays the saved audio
        awaitMain { page.supportFragmentManager.fragments.any { it is SimultaneousDetailFragment && it.view != null } }
        val detail = page.supportFragmentManager.fragments.filterIsInstance<SimultaneousDetailFragment>().single()
        val time = detail.requireView().findViewById<TextView>(R.id.curretTimeView)
        val before = time.text.toString()
        detail.requireView().findViewById<View>(R.id.playView).performClick()
        awaitMain(6000) { detail.mViewModel.statusChanged.value == true && time.text.toString() != before }
    }
}
