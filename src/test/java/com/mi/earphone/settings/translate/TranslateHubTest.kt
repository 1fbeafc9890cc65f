package com.mi.earphone.settings.translate

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mi.earphone.bluetoothsdk.connect.BluetoothConnectImpl
import com.mi.earphone.bluetoothsdk.constant.OnConnection
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.AudioRecordProperties
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.settings.HostActivity
import com.mi.earphone.settings.R
import com.mi.earphone.settings.database.DeviceSettingsDatabase
import com.mi.earphone.settings.translate.simultaneous.SimultaneousTranslateActivity
import com.mi.earphone.settings.translate.translatehistory.TranslateHistoryFragment
import com.mi.earphone.settings.ui.voicetranslation.AsrResultItem
import com.mi.earphone.settings.ui.voicetranslation.AudioRecordData
import com.xiaomi.accountsdk.account.data.AccountInfo
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt
import com.xiaomi.fitness.account.extensions.instance
import com.xiaomi.fitness.account.manager.AccountManager
import com.xiaomi.fitness.baseui.common.CommonBaseActivity
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.common.utils.NetworkStateUtil
import com.xiaomi.fitness.login.XTestApp
import com.xiaomi.passport.accountmanager.OwnAppXiaomiAccountManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.StandInEngineConfig
import standin.EarphoneStandIn
import standin.awaitBus
import standin.awaitMain
import standin.install
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration

/** The app with what the translation hub reaches: the earphone, the account and its sign-in dialog. */
class TranslateHubApp : XTestApp() {
    override fun onCreate() {
        entryPoints = listOf(com.mi.earphone.bluetoothsdk.di.ConnectInterface::class.java, com.mi.earphone.device.manager.export.DevicePoint::class.java,
            com.mi.earphone.bluetoothsdk.di.SettingInterface::class.java, com.mi.earphone.statistics.export.OneTrackPoint::class.java,
            com.xiaomi.fitness.account.extensions.AccountPoint::class.java, com.mi.earphone.login.export.LoginExportPoint::class.java)
        impls[com.mi.earphone.statistics.export.IOnetrack::class.java] = com.mi.earphone.statistics.OnetrackImpl::class.java
        impls[com.mi.earphone.bluetoothsdk.di.IDeviceSetting::class.java] = com.mi.earphone.bluetoothsdk.setting.DeviceSettingImpl::class.java
        impls[com.mi.earphone.login.export.LoginExport::class.java] = com.xiaomi.fitness.login.di.LoginExportImpl::class.java
        super.onCreate()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = TranslateHubApp::class)
class TranslateHubTest {
    private val app get() = RuntimeEnvironment.getApplication() as XTestApp
    private val earphone = EarphoneStandIn()
    private val pages = mutableListOf<ActivityController<*>>()
    private val model = mutableMapOf<String, Any?>()
    private val records get() = DeviceSettingsDatabase.getInstance().audioRecordDao

    @Before
    fun connectTheEarphone() {
        val device = earphone.install()
        val connect = BluetoothConnectImpl()
        connect.initBluetoothEngine(StandInEngineConfig())
        app.bindings[com.mi.earphone.bluetoothsdk.di.IBluetoothConnect::class.java] = connect
        // The first connect in a JVM loads and instruments the engine: up to 60 s.
        val info = awaitBus("OnConnection", OnConnection::class.java, { it.miEarphoneDeviceInfo?.mEarphoneStatus == 4 }, tries = 6000) {
            connect.connect(BluetoothDeviceExt(device, device), null)
        }.miEarphoneDeviceInfo!!
        model += mapOf("getDeviceInfo" to info, "isDeviceConnected" to true, "getAddress" to device.address,
            "getVid" to earphone.vendorId, "getPid" to earphone.productId)
        val current = fake(DeviceModel::class.java, model)
        forgetDeviceManager()
        app.bindings[DeviceManager::class.java] = fake(DeviceManager::class.java, mapOf("getCurrentActiveDeviceModel" to current))
    }

    @After
    fun stop() {
        pages.reversed().forEach { it.pause().stop().destroy() }
        earphone.stop()
        runBlocking { records.queryAllAudioRecord(earphone.address)?.forEach { records.delete(it) } }
        if (AccountManager.instance.isLogin()) AccountManager.instance.logout() // the account store outlives the test's app
    }

    /** The device manager's instance is resolved once per process; each test resolves its own. */
    private fun forgetDeviceManager() {
        val value = Class.forName("kotlin.SynchronizedLazyImpl").getDeclaredField("_value").apply { isAccessible = true }
        val lazy = Class.forName("com.mi.earphone.device.manager.export.DeviceManagerExtKt").getDeclaredField("instanceDelegate")
            .apply { isAccessible = true }.get(null)
        value.set(lazy, value.get(lazy { 0 }))
        lazy.javaClass.getDeclaredField("initializer").apply { isAccessible = true }.set(lazy, {
            dagger.hilt.android.EntryPointAccessors.fromApplication(app, com.mi.earphone.device.manager.export.DevicePoint::class.java).deviceManager
        })
    }

    private fun <T> fake(type: Class<T>, answers: Map<String, Any?>): T = type.cast(
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ ->
            answers[m.name] ?: mapOf(java.lang.Boolean.TYPE to false, Integer.TYPE to 0)[m.returnType] })

    private fun signIn() {
        AccountManager.instance.init("miwear-tws")
        OwnAppXiaomiAccountManager.setSignInAccount(AccountInfo.Builder().userId("10086").passToken("pt").build())
        var signedIn = false
        AccountManager.instance.login { signedIn = true }
        awaitMain { signedIn }
    }

    /** The hub, opened by its own start (nothing in the app names it): a page in CommonBaseActivity. */
    private fun openHub(): TranslateFragment {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().also { pages += it }.get()
        TranslateFragment.start(host)
        return openStarted(host)
    }

    private inline fun <reified T> openStarted(from: android.app.Activity): T {
        val page = Robolectric.buildActivity(CommonBaseActivity::class.java, shadowOf(from).nextStartedActivity).setup().also { pages += it }.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return page.supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    private fun rows(list: RecyclerView): List<View> {
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun View.list(): ListView? = this as? ListView
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).list() } }

    private fun dialog(fragments: androidx.fragment.app.FragmentManager, tag: String): AlertDialog {
        awaitMain { fragments.findFragmentByTag(tag) != null }
        return (fragments.findFragmentByTag(tag) as CommonDialog<*>).dialog as AlertDialog
    }

    @Test
    fun theHubOpensSimultaneousTranslationWhenEveryCheckPasses() {
        signIn()
        val hub = openHub()
        hub.requireView().findViewById<View>(R.id.simultaneous_ln).performClick()
        assertEquals(SimultaneousTranslateActivity::class.java.name, shadowOf(hub.requireActivity()).nextStartedActivity.component!!.className)
    }

    @Test
    fun theHubRefusesWithoutTheEarphoneTheSignInOrTheNetwork() {
        val hub = openHub()
        val simultaneous = hub.requireView().findViewById<View>(R.id.simultaneous_ln)
        model["isDeviceConnected"] = false
        simultaneous.performClick()
        assertEquals(hub.getString(R.string.device_settings_device_not_connected), ShadowToast.getTextOfLatestToast())

        model["isDeviceConnected"] = true // not signed in: the sign-in dialog
        simultaneous.performClick()
        awaitMain { hub.requireActivity().supportFragmentManager.findFragmentByTag("repeat") != null }

        signIn() // and no network
        val network = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val online = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        network.setActiveNetworkInfo(null)
        simultaneous.performClick()
        assertEquals(hub.getString(R.string.common_no_network), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(hub.requireActivity()).nextStartedActivity)
        network.setActiveNetworkInfo(online) // the network state is kept process-wide: read it again
        NetworkStateUtil.getInstance(app).run { setAccessNetworkStateEnable(app, false); setAccessNetworkStateEnable(app, true) }
    }

    @Test
    fun historyListsASavedSessionSharesItsTextAndDeletesIt() {
        val time = 1_720_000_100L
        val data = AudioRecordData(time, earphone.address, 1, "Session", AudioRecordProperties(3, time, 1, 1, 2, 4000, 2), null,
            listOf(AsrResultItem(0, 0, "", 900, "ni hao", "[en-US] hello")), scene = 1)
        runBlocking { records.insert(data) }
        val hub = openHub()
        val types = hub.requireView().findViewById<RecyclerView>(R.id.rv_translate_history)
        awaitMain { types.adapter!!.itemCount > 0 }
        rows(types)[0].performClick() // simultaneous
        val history = openStarted<TranslateHistoryFragment>(hub.requireActivity())
        val list = history.requireView().findViewById<RecyclerView>(R.id.rv_translate_history)
        awaitMain { list.adapter!!.itemCount == 1 }
        assertEquals("Session", rows(list)[0].findViewById<TextView>(R.id.record_type).text.toString())

        rows(list)[0].findViewById<View>(R.id.record_share).performClick() // as text
        val share = dialog(history.childFragmentManager, "share")
        share.window!!.decorView.list()!!.performItemClick(null, 1, 1)
        share.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var sent: Intent? = null
        awaitMain { sent = shadowOf(app).nextStartedActivity; sent != null }
        val shared = (sent!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java))!!.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!
        assertTrue(File(app.getExternalFilesDir("/tempData"), shared.lastPathSegment!!).readText().startsWith("ni hao\n[en-US] hello"))

        rows(list)[0].findViewById<View>(R.id.record_delete).performClick()
        dialog(history.childFragmentManager, "delete").getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { history.requireView().findViewById<View>(R.id.emptyView).visibility == View.VISIBLE }
        assertNull(runBlocking { records.queryAudioRecord(time) })
    }
}
