package com.mi.earphone.speech

import android.app.KeyguardManager
import android.app.Notification
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Process
import android.service.notification.NotificationListenerService.RankingMap
import android.service.notification.StatusBarNotification
import android.speech.tts.TextToSpeech
import com.mi.earphone.settings.service.NotifyService
import com.mi.earphone.settings.ui.notificationtts.NotificationTTSManager
import com.mi.earphone.speech.model.SpeechParams
import com.mi.earphone.speech.model.SpeechType
import com.xiaomi.fitness.login.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.util.ReflectionHelpers
import standin.EarphoneStandIn
import standin.awaitMain
import standin.connectThroughApp
import standin.install
import standin.products
import standin.signIn

@RunWith(RobolectricTestRunner::class)
class HexaSpeechSDKTest {
    private val earphone = EarphoneStandIn()
    private val server = StandInServer(mapOf(products(earphone)))
    private val chat = "com.example.chat"

    @After
    fun stop() {
        earphone.stop()
        server.close()
    }

    /** The phone's text-to-speech engine comes up (the app binds a new one whenever it finds its engine unbound, as here). */
    private fun engineReady() = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)

    /** A notification posted while the phone is locked is read aloud through the earphone, which is told when the reading starts and ends. */
    @Test
    fun readsANotificationAloudOnTheEarphone() {
        val app = RuntimeEnvironment.getApplication()
        val device = earphone.install()
        signIn(server)
        earphone.connectThroughApp(device)
        // Read-aloud on for the chat app (the earphone holds the switch, config 96); the phone locked, its media going to the earphone.
        earphone.setConfig(96, byteArrayOf(1))
        NotificationTTSManager.setNotificationOpen(true)
        NotificationTTSManager.save(listOf(chat))
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = chat
            applicationInfo = ApplicationInfo().apply { packageName = chat; nonLocalizedLabel = "Chat" }
        })
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        val output = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP).build()
        ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(output, "mPort"), "mAddress", device.address)
        shadowOf(app.getSystemService(AudioManager::class.java)).setOutputDevices(listOf(output))

        val service = Robolectric.buildService(NotifyService::class.java).create().get()
        engineReady()
        val first = ShadowTextToSpeech.getLastTextToSpeechInstance()
        val notification = Notification.Builder(app, "chat").setContentTitle("Ann").setContentText("at 7").build()
        service.onNotificationPosted(StatusBarNotification(chat, chat, 1, null, 0, 0, notification, Process.myUserHandle(), null, 1L), RankingMap(arrayOf()))
        awaitMain { ShadowTextToSpeech.getLastTextToSpeechInstance() !== first }
        engineReady()
        awaitMain { earphone.config(95)?.contentEquals(byteArrayOf(1)) == true } // the reading's end mark, after its start mark (0)
        assertEquals("Notification from Chat:Ann at 七", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
    }

    @Test
    fun notificationTextIsBuiltFromTitleAndBodyWithDigitsSpelledOut() {
        val msg = SpeechParams(notifyTitle = "Ann", notifyText = "at 7", speechType = SpeechType.Msg)
        assertEquals("Message from Ann: at 七", msg.msgText())

        // a message over its length limit is replaced by a short notice
        val long = SpeechParams(notifyTitle = "Ann", notifyText = "x".repeat(141), speechType = SpeechType.Msg)
        assertEquals("Message from Ann, too long to read out", long.msgText())

        // app notifications drop a title repeated at the start of the ticker text
        val app = SpeechParams(appName = "Mail", notifyTitle = "Bob", notifyTickerText = "Bob2 new", speechType = SpeechType.App)
        assertEquals("Bob 二 new", app.appText(isSample = true))
    }
}
