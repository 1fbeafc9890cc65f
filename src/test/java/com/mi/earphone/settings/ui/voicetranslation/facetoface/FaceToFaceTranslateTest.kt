package com.mi.earphone.settings.ui.voicetranslation.facetoface

import android.content.Intent
import android.media.AudioFormat
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mi.earphone.bluetoothsdk.connect.BluetoothConnectImpl
import com.mi.earphone.bluetoothsdk.constant.OnConnection
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.settings.R
import com.mi.earphone.settings.database.DeviceSettingsDatabase
import com.mi.earphone.settings.translate.TranslateUtil
import com.mi.earphone.superaivs.data.SuperAivsDeviceCategory
import com.mi.earphone.superaivs.di.IAivsCallBack
import com.mi.earphone.superaivs.di.ISuperAivsConfig
import com.mi.earphone.superaivs.manager.AivsSdkManager
import com.xiaomi.ability.common.LibContextHolder
import com.xiaomi.ai.android.core.AivsStandInServer
import com.xiaomi.ai.android.core.Engine
import com.xiaomi.ai.wear.spec.device.DeviceCategory
import com.xiaomi.aimiwear.sdk.aivs.config.ConfigCache
import com.xiaomi.aimiwear.sdk.aivs.data.model.TranslationConfig
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt
import com.xiaomi.fitness.login.XTestApp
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord
import standin.StandInEngineConfig
import standin.EarphoneStandIn
import standin.awaitBus
import standin.awaitClock
import standin.awaitMain
import standin.install
import java.lang.reflect.Proxy
import java.nio.ByteBuffer

/** The app with what the face-to-face screen reaches: the earphone's connection and settings, the translation wrapper. */
class FaceToFaceApp : XTestApp() {
    override fun onCreate() {
        entryPoints = listOf(com.mi.earphone.bluetoothsdk.di.ConnectInterface::class.java, com.mi.earphone.device.manager.export.DevicePoint::class.java,
            com.mi.earphone.bluetoothsdk.di.SettingInterface::class.java, com.mi.earphone.statistics.export.OneTrackPoint::class.java,
            com.mi.earphone.superaivs.di.SuperAivsTranslateInterface::class.java, AudioFaceToFaceTranslateActivityComponent::class.java)
        impls[com.mi.earphone.statistics.export.IOnetrack::class.java] = com.mi.earphone.statistics.OnetrackImpl::class.java
        impls[com.mi.earphone.bluetoothsdk.di.IDeviceSetting::class.java] = com.mi.earphone.bluetoothsdk.setting.DeviceSettingImpl::class.java
        impls[com.mi.earphone.superaivs.di.ISuperAivsTranslate::class.java] = com.mi.earphone.superaivs.manager.SuperAivsTranslateImpl::class.java
        super.onCreate()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = FaceToFaceApp::class)
class FaceToFaceTranslateTest {
    private val earphone = EarphoneStandIn()
    private val server = AivsStandInServer()
    private val app get() = RuntimeEnvironment.getApplication() as XTestApp

    private fun <T> fake(type: Class<T>, answers: Map<String, Any?> = emptyMap()): T = type.cast(
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ ->
            answers[m.name] ?: mapOf(java.lang.Boolean.TYPE to false, Integer.TYPE to 0, String::class.java to "")[m.returnType] })

    @Before
    fun connectTheEarphoneAndTheSpeechService() {
        earphone.setConfig(68, byteArrayOf(1, 0, 1, 3)) // not recording
        val device = earphone.install()
        val connect = BluetoothConnectImpl()
        connect.initBluetoothEngine(StandInEngineConfig())
        app.bindings[com.mi.earphone.bluetoothsdk.di.IBluetoothConnect::class.java] = connect
        // The first connect in a JVM loads and instruments the engine: up to 60 s.
        val info = awaitBus("OnConnection", OnConnection::class.java, { it.miEarphoneDeviceInfo?.mEarphoneStatus == 4 }, tries = 6000) {
            connect.connect(BluetoothDeviceExt(device, device), null)
        }.miEarphoneDeviceInfo!!
        // the translation hub hands the connected earphone to the mode it opens
        TranslateUtil.currentDeviceModel = fake(DeviceModel::class.java, mapOf("getDeviceInfo" to info,
            "isDeviceConnected" to true, "getAddress" to device.address, "getVid" to earphone.vendorId, "getPid" to earphone.productId))
        app.bindings[DeviceManager::class.java] = fake(DeviceManager::class.java, mapOf("getCurrentActiveDeviceModel" to TranslateUtil.currentDeviceModel))

        System.setProperty(Engine.SERVER_URL_KEY, server.startAndGetUrl())
        LibContextHolder.context = app
        AivsSdkManager.initAivsSdk(fake(ISuperAivsConfig::class.java, mapOf("getDeviceCategory" to SuperAivsDeviceCategory.EARPHONE,
            "getDeviceModel" to "earphone", "getDeviceId" to "1", "getDeviceVersion" to "1", "getUserId" to "10086",
            "getAccountOauthToken" to "token")), fake(IAivsCallBack::class.java))
        ConfigCache.translationConfig = TranslationConfig(DeviceCategory.EARPHONE, "client", "key", "secret", "test")
    }

    @After
    fun stop() {
        earphone.stop()
        server.stop()
        System.clearProperty(Engine.SERVER_URL_KEY)
        TranslateUtil.currentDeviceModel = null
    }

    private fun texts(list: RecyclerView) = (0 until list.childCount).flatMap { i ->
        val row = list.getChildAt(i)
        listOf(R.id.original_tv, R.id.translation_tv).mapNotNull { row.findViewById<TextView>(it)?.text?.toString() }
    }

    @Test
    fun speakingOnThePhoneSideShowsTheRecognisedAndTranslatedText() {
        val pcm = ByteArray(3200) { (if (it % 2 == 0) 0 else 8).toByte() } // 100 ms at level 2048
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource { // as fast as a microphone (a segment stops at 60 s)
            override fun readInByteArray(buf: ByteArray, offset: Int, size: Int, block: Boolean): Int {
                val n = minOf(size, pcm.size); System.arraycopy(pcm, 0, buf, offset, n); Thread.sleep(n / 32L); return n
            }
        })
        val page = Robolectric.buildActivity(AudioFaceToFaceTranslateActivity::class.java,
            Intent(app, AudioFaceToFaceTranslateActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = page.supportFragmentManager.findFragmentByTag("AudioFaceToFaceTranslateFragment") as AudioFaceToFaceTranslateFragment
        val root = fragment.requireView()
        root.findViewById<View>(R.id.phone_record_iv).performClick()
        awaitClock { fragment.mViewModel.meetingBean?.talkList?.flatMap { it.msgList }?.any { it.rawTranslation?.contains("heard") == true } == true }
        val said = fragment.mViewModel.meetingBean!!.talkList.flatMap { it.msgList }.last { !it.rawContent.isNullOrEmpty() }
        assertTrue(said.rawContent, said.rawContent!!.startsWith("heard "))
        // the phone speaks the other language: English is recognised and put into Chinese
        assertEquals("[zh-CN] ${said.rawContent}", said.rawTranslation)
        assertTrue(!said.isEarPhone)
        awaitClock { texts(root.findViewById(R.id.earphone_listView)).any { it.contains("[zh-CN] heard") } }
    }
}
