package com.mi.earphone.settings.ui.voicetranslation.facetoface

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import androidx.startup.InitializationProvider
import com.mi.earphone.settings.R
import com.mi.earphone.settings.database.DeviceSettingsDatabase
import com.mi.earphone.settings.translate.TranslateFragment
import com.mi.earphone.settings.translate.facetoface.FaceToFaceGuideDialog
import com.mi.earphone.settings.ui.voicetranslation.AudioRecordData
import com.xiaomi.ai.android.core.AivsStandInServer
import com.xiaomi.ai.android.core.Engine
import com.xiaomi.fitness.baseui.common.CommonBaseActivity
import com.xiaomi.fitness.baseui.dialog.CommonDialog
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
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowAudioTrack
import standin.EarphoneStandIn
import standin.awaitClock
import standin.awaitMain
import standin.connectThroughApp
import standin.install
import standin.products
import standin.signIn
import standin.speaks
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.PI
import kotlin.math.sin

/** Face-to-face translation on the app, opened from the translation hub; the other person speaks into the phone. */
@RunWith(RobolectricTestRunner::class)
class FaceToFaceTranslateTest {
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

    /** The phone's microphone hears a tone of [sentences] ms each, each after 600 ms of silence, then silence; as fast as a microphone. */
    private fun microphoneHears(vararg sentences: Int) {
        val pcm = sentences.flatMap { ms -> List(600 * 16) { 0 } + List(ms * 16) { (4000 * sin(2 * PI * 300 * it / 16000)).toInt() } }
        var at = 0
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(buf: ByteArray, offset: Int, size: Int, block: Boolean): Int {
                for (i in 0 until size / 2) {
                    val v = pcm.getOrElse(at++) { 0 }
                    buf[offset + 2 * i] = v.toByte(); buf[offset + 2 * i + 1] = (v shr 8).toByte()
                }
                Thread.sleep(size / 32L)
                return size / 2 * 2
            }
        })
    }

    @Test
    fun sentencesSpokenIntoThePhoneAndTheEarphoneAreTranslatedShownAndSaved() {
        Robolectric.setupContentProvider(InitializationProvider::class.java) // the system starts the manifest's providers
        System.setProperty(Engine.SERVER_URL_KEY, assistant.startAndGetUrl())
        listOf("aivs.client_secret", "aivs.api_key", "aivs.sign_secret").forEach { System.setProperty(it, "standin") }
        earphone.setConfig(68, byteArrayOf(1, 0, 1, 3)) // not recording
        earphone.speaks(800) // the wearer's side
        earphone.frameInterval = 20 // as it hears it
        val device = earphone.install()
        signIn(cloud)
        earphone.connectThroughApp(device)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        microphoneHears(1000, 600)
        val played = AtomicInteger() // bytes the page's player writes to the phone's audio
        ShadowAudioTrack.addAudioDataListener { _, data, _ -> if (Thread.currentThread().name == "AudioTrackPlayer") played.addAndGet(data.size) }

        val home = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        TranslateFragment.start(home) // the hub
        val hub = Robolectric.buildActivity(CommonBaseActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val hubPage = hub.supportFragmentManager.fragments.filterIsInstance<TranslateFragment>().single()
        hubPage.requireView().findViewById<View>(R.id.face_to_face_ln).performClick()
        awaitMain { hubPage.childFragmentManager.fragments.any { it is FaceToFaceGuideDialog } } // the first time: its guide
        hubPage.childFragmentManager.fragments.filterIsInstance<FaceToFaceGuideDialog>().single().requireView()
            .findViewById<View>(R.id.tv_start_use).performClick()
        val started = shadowOf(hub).nextStartedActivity
        assertEquals(AudioFaceToFaceTranslateActivity::class.java.name, started.component!!.className)
        val page = Robolectric.buildActivity(AudioFaceToFaceTranslateActivity::class.java, started).setup().get()
        awaitMain { page.supportFragmentManager.findFragmentByTag("AudioFaceToFaceTranslateFragment")?.view != null }
        val screen = page.supportFragmentManager.findFragmentByTag("AudioFaceToFaceTranslateFragment") as AudioFaceToFaceTranslateFragment

        screen.requireView().findViewById<View>(R.id.phone_record_iv).performClick()
        val vm = screen.mViewModel
        val lines = { vm.meetingBean?.talkList?.flatMap { it.msgList }?.filter { it.isFinal && !it.rawContent.isNullOrEmpty() }.orEmpty() }
        awaitClock(60) { lines().size == 2 }
        val heard = lines().map { Regex("""^heard (\d+) ms""").find(it.rawContent!!)!!.groupValues[1].toInt() }
        assertTrue("$heard", heard[0] in 600..1100 && heard[1] in 1..heard[0] - 1) // the longer sentence first (on a busy machine a few frames may be missed)
        // the phone's side speaks the other language: English is recognised and put into Chinese
        assertEquals(lines().map { "[zh-CN] ${it.rawContent}" }, lines().map { it.rawTranslation })
        val status = mutableListOf<Int>()
        vm.ttsPlayStatus.observeForever { status += it.first }
        screen.requireView().findViewById<View>(R.id.phone_record_iv).performClick() // the phone's side stops: its translations are spoken
        awaitClock { played.get() >= lines()[0].rawTranslation!!.length * 1920 } // the cloud's speech: 60 ms a character, 16 kHz, 16 bit
        assertTrue("$status", AudioFaceToFaceTranslateVM.TTS_START in status)

        Thread.sleep(600) // the page takes no tap within 500 ms of the last
        screen.requireView().findViewById<View>(R.id.earphone_record_iv).performClick() // the wearer's side: the earphone hears
        awaitClock(60) { lines().size == 3 }
        assertEquals("[en-US] ${lines()[2].rawContent}", lines()[2].rawTranslation) // put from Chinese into English
        awaitClock { vm.isAudioRecording }
        Thread.sleep(600)
        screen.requireView().findViewById<View>(R.id.earphone_record_iv).performClick() // and stops
        awaitClock { !vm.isAudioRecording }

        page.onBackPressed() // leave, keeping the conversation
        awaitMain { screen.childFragmentManager.findFragmentByTag("back_hint_dialog") != null }
        ((screen.childFragmentManager.findFragmentByTag("back_hint_dialog") as CommonDialog<*>).dialog as AlertDialog)
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var saved: AudioRecordData? = null
        awaitClock {
            saved = runBlocking { DeviceSettingsDatabase.getInstance().audioRecordDao.querySimultaneousTranslate(device.address, 2) }
                ?.firstOrNull { it.contentList?.size == 3 }
            saved != null
        }
        assertEquals(lines().map { it.rawContent to it.rawTranslation }, saved!!.contentList!!.map { it.content to it.translation })
    }
}
