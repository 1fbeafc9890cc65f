package com.mi.earphone.settings.translate

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.AudioRecordProperties
import com.mi.earphone.settings.HostActivity
import com.mi.earphone.settings.R
import com.mi.earphone.settings.SettingsApp
import com.mi.earphone.settings.database.DeviceSettingsDatabase
import com.mi.earphone.settings.translate.simultaneous.detail.SimultaneousDetailFragment
import com.mi.earphone.settings.ui.voicetranslation.AsrResultItem
import com.mi.earphone.settings.ui.voicetranslation.AudioRecordData
import com.xiaomi.fitness.baseui.common.CommonBaseActivity
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.common.utils.TimeUtils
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import standin.StandInEngineConfig
import standin.awaitMain
import java.io.File
import java.lang.reflect.Proxy
import kotlin.math.PI
import kotlin.math.sin
import com.mi.earphone.bluetoothsdk.connect.BluetoothConnectImpl
import com.mi.earphone.bluetoothsdk.constant.OnConnection
import com.mi.earphone.bluetoothsdk.di.IBluetoothConnect
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.AudioCodecHeader
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.device.manager.manager.SuperAivsConfigImp
import com.mi.earphone.device.manager.manager.SuperAivsSdkCallBack
import com.mi.earphone.settings.translate.simultaneous.SimultaneousTranslateActivity
import com.mi.earphone.settings.translate.simultaneous.SimultaneousTranslateFragment
import com.mi.earphone.superaivs.manager.AivsSdkManager
import com.xiaomi.ai.android.core.AivsStandInServer
import com.xiaomi.ai.android.core.Engine
import com.xiaomi.ai.internal.translation.XiaoAiTranslateManager
import com.xiaomi.aimiwear.sdk.aivs.config.ConfigCache
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt
import com.xiaomi.fitness.login.XTestApp
import com.xiaomi.fitness.account.token.TokenManager
import com.xiaomi.fitness.account.token.TokenManagerImpl
import io.github.jaredmdobson.concentus.OpusApplication
import io.github.jaredmdobson.concentus.OpusEncoder
import standin.EarphoneStandIn
import standin.ShadowOpusDecoder
import standin.awaitBus
import standin.install

@RunWith(RobolectricTestRunner::class)
@Config(application = SettingsApp::class, shadows = [ShadowOpusDecoder::class], instrumentedPackages = ["com.meldenix.opus"])
class SimultaneousTranslateTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val pages = mutableListOf<ActivityController<*>>()
    private val records get() = DeviceSettingsDatabase.getInstance().audioRecordDao

    private val earphone = EarphoneStandIn()
    private val assistant = AivsStandInServer()

    @After
    fun close() {
        pages.reversed().forEach { it.pause().stop().destroy() }
        earphone.stop()
        assistant.stop()
        System.clearProperty(Engine.SERVER_URL_KEY)
        ConfigCache.translationConfig = null
        forgetDeviceManager()
        runBlocking { records.queryAllAudioRecord("S1")?.forEach { records.delete(it) } }
    }

    /** A saved simultaneous session (scene 1) of device S1 with its audio file. */
    private fun saved(time: Long, vararg lines: Pair<String, String>): AudioRecordData {
        val content = lines.mapIndexed { i, (said, translated) -> AsrResultItem(0, i * 1000L, "", i * 1000L + 900, said, translated) }
        val data = AudioRecordData(time, "S1", 1, "Session", AudioRecordProperties(3, time, 1, 1, 2, 4000, 2), null, content, scene = 1)
        runBlocking { records.insert(data) }
        File(app.getExternalFilesDir("/AudioRecordData"), TimeUtils.getDateString(time) + ".aac").writeBytes(ByteArray(16))
        return data
    }

    private fun host() = Robolectric.buildActivity(HostActivity::class.java).setup().also { pages += it }.get()

    /** Opens the page the host started (a fragment in CommonBaseActivity) and returns its fragment. */
    private inline fun <reified T> openStarted(host: HostActivity): T {
        val page = Robolectric.buildActivity(CommonBaseActivity::class.java, shadowOf(host).nextStartedActivity).setup().also { pages += it }.get()
        return page.supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    private fun rows(list: RecyclerView): List<View> {
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun confirm(dialogs: androidx.fragment.app.FragmentManager, tag: String) {
        awaitMain { dialogs.findFragmentByTag(tag) != null }
        ((dialogs.findFragmentByTag(tag) as CommonDialog<*>).dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The device manager's instance is resolved once per process; the next test resolves its own. */
    private fun forgetDeviceManager() {
        val value = Class.forName("kotlin.SynchronizedLazyImpl").getDeclaredField("_value").apply { isAccessible = true }
        val lazy = Class.forName("com.mi.earphone.device.manager.export.DeviceManagerExtKt").getDeclaredField("instanceDelegate")
            .apply { isAccessible = true }.get(null)
        value.set(lazy, value.get(lazy { 0 }))
        lazy.javaClass.getDeclaredField("initializer").apply { isAccessible = true }.set(lazy, {
            dagger.hilt.android.EntryPointAccessors.fromApplication(app, com.mi.earphone.device.manager.export.DevicePoint::class.java).deviceManager
        })
    }

    private fun <T> fake(type: Class<T>, answers: Map<String, Any?>): T =
        type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, m, _ -> answers[m.name] })

    /** The stand-in earphone, connected, as the active device; it records [seconds] of a tone (Opus, 20 ms frames). */
    private fun connectEarphone(seconds: Int): DeviceModel {
        val encoder = OpusEncoder(16000, 1, OpusApplication.OPUS_APPLICATION_VOIP).apply { setBitrate(16000); setUseVBR(false) }
        val pcm = ShortArray(16000 * seconds) { (8000 * sin(2 * PI * 500 * it / 16000)).toInt().toShort() }
        earphone.recording = (0 until 50 * seconds).map { i -> ByteArray(40).also { encoder.encode(pcm, i * 320, 320, it, 0, 40) } }
        val device = earphone.install()
        val connect = BluetoothConnectImpl()
        connect.initBluetoothEngine(StandInEngineConfig())
        (app as XTestApp).bindings[IBluetoothConnect::class.java] = connect
        // The first connect in a JVM loads and instruments the engine: up to 60 s.
        val info = awaitBus("OnConnection", OnConnection::class.java, { it.miEarphoneDeviceInfo?.mEarphoneStatus == 4 }, tries = 6000) {
            connect.connect(BluetoothDeviceExt(device, device), null)
        }.miEarphoneDeviceInfo!!
        val model = fake(DeviceModel::class.java, mapOf("getDeviceInfo" to info, "isDeviceConnected" to true,
            "getAddress" to device.address, "getVid" to earphone.vendorId, "getPid" to earphone.productId))
        forgetDeviceManager()
        (app as XTestApp).bindings[DeviceManager::class.java] =
            fake(DeviceManager::class.java, mapOf("getCurrentActiveDeviceModel" to model, "getDeviceModelList" to listOf(model)))
        return model
    }

    @Test
    fun aSessionTranslatesWhatTheEarphoneHearsShowsItAndSavesIt() {
        System.setProperty(Engine.SERVER_URL_KEY, assistant.startAndGetUrl())
        val model = connectEarphone(3)
        TranslateUtil.currentDeviceModel = model
        (app as XTestApp).impls[TokenManager::class.java] = TokenManagerImpl::class.java
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java) // the system starts the manifest's providers
        AivsSdkManager.initAivsSdk(SuperAivsConfigImp(), SuperAivsSdkCallBack())
        // the translation service's key pair is not in the app: the stand-in's test pair
        ConfigCache.translationConfig = ConfigCache.translationConfig!!.copy(apiKey = "key", signSecret = "secret")
        val page = Robolectric.buildActivity(SimultaneousTranslateActivity::class.java).setup().also { pages += it }.get()
        val screen = page.supportFragmentManager.fragments.filterIsInstance<SimultaneousTranslateFragment>().single()
        val vm = screen.mViewModel
        // what the earphone's status report starts: the session on the assistant, then the earphone's recording
        vm.recordStarted(3)
        awaitMain { XiaoAiTranslateManager::class.java.getDeclaredField("sessionId").run { isAccessible = true; get(XiaoAiTranslateManager.INSTANCE) } != null }
        vm.startRecord(mutableMapOf("ambient_scene" to AudioCodecHeader(1, "ogg", "1", 16000, 1, 16, 16000, 20 * 1000, 40, 640)), 3)
        vm.updateRecordType(0)
        awaitMain(1000) { vm.dataChanged.value?.talkList?.lastOrNull()?.msgList?.lastOrNull()?.rawTranslation?.startsWith("[en") == true }
        val line = vm.dataChanged.value!!.talkList.last().msgList.last()
        val translated = Regex("""\[en[-A-Za-z]*] heard \d+ ms at level \d+""")
        assertTrue(line.rawTranslation, line.rawTranslation!!.matches(translated))
        val list = screen.requireView().findViewById<RecyclerView>(R.id.original_listView)
        assertTrue(rows(list).any { it.text(R.id.transition_tv).contains(Regex("""^\[en[-A-Za-z]*] heard """)) })

        vm.recordEnd()
        val saved = awaitSaved(model.address)
        assertEquals(1, saved.scene)
    }

    private fun awaitSaved(address: String): AudioRecordData {
        var got: AudioRecordData? = null
        awaitMain { got = runBlocking { records.querySimultaneousTranslate(address, 1) }?.firstOrNull { !it.contentList.isNullOrEmpty() }; got != null }
        return got!!
    }

    @Test
    fun aSavedSessionShowsEachLineWithItsTranslationAndItsDeletionClosesThePage() {
        val data = saved(1_720_000_100, "ni hao" to "[en-US] ni hao", "zai jian" to "[en-US] zai jian")
        val host = host()
        SimultaneousDetailFragment.start(host, data.time, 0)
        val detail = openStarted<SimultaneousDetailFragment>(host)
        val list = detail.requireView().findViewById<RecyclerView>(R.id.listView)
        awaitMain { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("ni hao", "zai jian"), rows(list).map { it.text(R.id.original_tv) })
        assertEquals(listOf("[en-US] ni hao", "[en-US] zai jian"), rows(list).map { it.text(R.id.transition_tv) })

        // the page's delete, confirmed: the session and its audio are gone and the page closes
        TranslateUtil.showDeleteDialog(detail.childFragmentManager, data)
        confirm(detail.childFragmentManager, "delete")
        awaitMain { runBlocking { records.queryAudioRecord(data.time) } == null }
        assertTrue(detail.requireActivity().isFinishing)
    }

    @Test
    fun theSplitLayoutShowsTheOriginalAndTheTranslationAsTwoTexts() {
        val data = saved(1_720_000_200, "ni hao" to "[en-US] ni hao")
        val host = host()
        SimultaneousDetailFragment.start(host, data.time, 1)
        val detail = openStarted<SimultaneousDetailFragment>(host)
        val view = detail.requireView()
        awaitMain { view.findViewById<TextView>(R.id.translation_tv).text.isNotEmpty() }
        assertEquals(View.GONE, view.findViewById<View>(R.id.listView).visibility)
        assertTrue(view.text(R.id.original_tv).endsWith("ni hao"))
        assertTrue(view.text(R.id.translation_tv).endsWith("[en-US] ni hao"))
    }
}
