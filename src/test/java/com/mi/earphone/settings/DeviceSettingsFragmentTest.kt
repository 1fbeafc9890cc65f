package com.mi.earphone.settings

import android.widget.TextView
import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo
import com.mi.earphone.bluetoothsdk.connect.BluetoothConnectImpl
import com.mi.earphone.bluetoothsdk.constant.OnConnection
import com.mi.earphone.bluetoothsdk.setting.bean.GetDeviceConfigInfo
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigSpatialAudio
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.settings.ui.DeviceSettingsFragment
import com.mi.earphone.settings.ui.DeviceSettingsViewModel
import com.mi.earphone.settings.ui.noise.NoiseReductionVM
import com.xiaomi.fitness.widget.SwitchButtonSingleLineTextView
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt
import com.xiaomi.fitness.login.XTestApp
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandInEngineConfig
import standin.EarphoneStandIn
import standin.awaitBus
import standin.awaitMain
import standin.install
import java.lang.reflect.Proxy
import java.time.Duration
import android.content.ComponentName
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.mi.earphone.settings.service.NotifyService
import com.mi.earphone.settings.ui.earbox.EarBoxSettingFragment
import com.mi.earphone.settings.ui.sport.SportSettingsFragment
import com.mi.earphone.settings.util.NotificationTTSPreference
import com.mi.earphone.settings.ui.DeviceSetMoreFragment
import com.mi.earphone.settings.ui.detail.DeviceInfoFragment
import com.mi.earphone.settings.ui.finddevice.FindDeviceFragment
import com.mi.earphone.settings.ui.gesture.GestureControlFragment
import com.mi.earphone.settings.ui.lab.DeviceLaboratoryFragment
import com.mi.earphone.settings.ui.notificationtts.NotificationTTSFragment
import com.mi.earphone.settings.ui.soundeffect.SoundEffectActivity
import com.mi.earphone.settings.ui.soundeffect.SoundEffectVM
import com.mi.earphone.settings.ui.spatialaudio.PersonalAudioFragment
import com.mi.earphone.settings.ui.usb.DongleSettingsGestureFragment
import com.mi.earphone.device.manager.export.instance
import com.xiaomi.accountsdk.account.data.AccountInfo
import com.xiaomi.fitness.account.manager.AccountManager
import com.xiaomi.fitness.baseui.common.CommonBaseActivity
import com.xiaomi.fitness.login.StandInServer
import com.xiaomi.fitness.net.url.ApiHolder
import com.xiaomi.fitness.account.extensions.instance
import com.xiaomi.fitness.widget.SwitchButtonBindingTwoLineTextView
import com.xiaomi.fitness.widget.SwitchButtonTwoLineTextView
import com.xiaomi.passport.accountmanager.OwnAppXiaomiAccountManager
import org.robolectric.RuntimeEnvironment
import com.mi.earphone.device.manager.export.DeviceFunctionWrapper
import com.mi.earphone.settings.ui.cloudconfig.InviteReviewDialog
import com.mi.earphone.settings.ui.cloudconfig.InviteReviewManager
import com.mi.earphone.settings.ui.earcanaldetect.EarCanalDetectionFragment
import com.mi.earphone.settings.ui.fitness.FitDetectionFragment
import com.mi.earphone.settings.ui.operation.ActivitiesDialog
import com.mi.earphone.settings.ui.skin.PersonalSkinDetailFragment
import com.mi.earphone.settings.ui.skin.PersonalSkinFragment
import com.mi.earphone.settings.ui.spatialaudio.SpatialAudioActivity
import com.mi.earphone.settings.util.DeviceSettingsPreference
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.utils.AppUtil
import org.robolectric.Shadows.shadowOf

/** The app with the settings part's view models; the device manager (part Y, not built yet) answers with the connected earphone. */
class SettingsApp : XTestApp() {
    override fun onCreate() {
        entryPoints = listOf(com.mi.earphone.device.manager.export.DevicePoint::class.java,
            com.mi.earphone.settings.export.SettingsPageUtilPoint::class.java,
            dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint::class.java,
            com.mi.earphone.settings.ui.DeviceSettingsFragmentComponent::class.java,
            com.mi.earphone.bluetoothsdk.di.ConnectInterface::class.java, com.mi.earphone.bluetoothsdk.di.SettingInterface::class.java,
            com.mi.earphone.bluetoothsdk.di.UsbInterface::class.java, com.mi.earphone.settings.net.DeviceSettingsPoint::class.java,
            com.mi.earphone.statistics.export.OneTrackPoint::class.java, com.xiaomi.fitness.account.extensions.AccountPoint::class.java,
            com.mi.earphone.settings.ui.DeviceSetMoreFragmentComponent::class.java,
            com.mi.earphone.settings.ui.earbox.EarBoxSettingFragmentComponent::class.java, com.mi.earphone.login.export.RegionManagerPoint::class.java,
            com.mi.earphone.settings.ui.voicetranslation.realtime.AudioRealtimeTranslateActivityComponent::class.java,
            com.mi.earphone.settings.ui.voicetranslation.realtime.AudioRealtimeTransTextActivityComponent::class.java,
            com.mi.earphone.superaivs.di.SuperAivsTranslateInterface::class.java)
        impls[com.mi.earphone.superaivs.di.ISuperAivsTranslate::class.java] = com.mi.earphone.superaivs.manager.SuperAivsTranslateImpl::class.java
        impls[com.mi.earphone.statistics.export.IOnetrack::class.java] = com.mi.earphone.statistics.OnetrackImpl::class.java
        impls[com.mi.earphone.bluetoothsdk.usb.IUsbConnect::class.java] = com.mi.earphone.bluetoothsdk.usb.UsbConnectImpl::class.java
        impls[com.mi.earphone.bluetoothsdk.di.IDeviceSetting::class.java] = com.mi.earphone.bluetoothsdk.setting.DeviceSettingImpl::class.java
        bindings[Set::class.java] = emptySet<Any>()
        impls[com.mi.earphone.settings.di.SettingItemProvider::class.java] = com.mi.earphone.settings.di.SettingItemProviderImpl::class.java
        viewModels = listOf(DeviceSettingsViewModel::class.java, NoiseReductionVM::class.java, com.mi.earphone.settings.ui.DeviceSetMoreVM::class.java)
        super.onCreate()
    }
}

/** Stands for the main page (part Y, not built yet) that holds the settings as its content. */
class HostActivity : androidx.appcompat.app.AppCompatActivity(), dagger.hilt.internal.GeneratedComponentManagerHolder {
    private val manager = dagger.hilt.android.internal.managers.ActivityComponentManager(this)
    override fun componentManager() = manager
    override fun generatedComponent(): Any = manager.generatedComponent()
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        super.onCreate(savedInstanceState)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = SettingsApp::class)
class DeviceSettingsFragmentTest {
    private val earphone = EarphoneStandIn()
    private lateinit var fragment: DeviceSettingsFragment
    private lateinit var host: org.robolectric.android.controller.ActivityController<HostActivity>
    /** What the earphone's device model answers; a test may add to it before it opens a page. */
    private val modelAnswers = mutableMapOf<String, Any?>()

    @Before
    fun showConnectedEarphone() {
        ApiHolder.hostOverride = server.url
        forgetDeviceManager()
        val device = earphone.install()
        val connect = BluetoothConnectImpl()
        connect.initBluetoothEngine(StandInEngineConfig())
        (org.robolectric.RuntimeEnvironment.getApplication() as XTestApp).bindings[com.mi.earphone.bluetoothsdk.di.IBluetoothConnect::class.java] = connect
        // The device manager answers before the link is up: a reply to a page of the test before may still come in.
        val model = fake(DeviceModel::class.java, modelAnswers)
        (org.robolectric.RuntimeEnvironment.getApplication() as XTestApp).bindings[DeviceManager::class.java] =
            fake(DeviceManager::class.java, mapOf("getCurrentActiveDeviceModel" to model, "getDeviceModelList" to listOf(model)))
        com.mi.earphone.bluetoothsdk.connect.BluetoothConnectManager.instance.mIsConnecting = false // outlives a test in the sandbox
        val ext = BluetoothDeviceExt(device, device)
        val info = awaitBus("OnConnection", OnConnection::class.java, { it.miEarphoneDeviceInfo?.mEarphoneStatus == 4 }) {
            connect.connect(ext, null)
        }.miEarphoneDeviceInfo!!
        modelAnswers += mapOf("getDeviceInfo" to info, "isDeviceConnected" to true,
            "getAddress" to device.address, "getShowName" to earphone.name, "getVid" to earphone.vendorId, "getPid" to earphone.productId)
        host = Robolectric.buildActivity(HostActivity::class.java).setup()
        val activity = host.get()
        fragment = DeviceSettingsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    @After
    fun stop() {
        pages.forEach { it.destroy() }
        host.destroy() // the bus keeps its observers until their page ends
        earphone.stop()
        ApiHolder.hostOverride = null
        forgetDeviceManager()
    }

    /** DeviceManager.instance is looked up once per sandbox; each test class's app answers with its own. */
    private fun forgetDeviceManager() {
        val value = Class.forName("kotlin.SynchronizedLazyImpl").getDeclaredField("_value").apply { isAccessible = true }
        val lazy = Class.forName("com.mi.earphone.device.manager.export.DeviceManagerExtKt").getDeclaredField("instanceDelegate")
            .apply { isAccessible = true }.get(null)
        value.set(lazy, value.get(lazy { 0 }))
        lazy.javaClass.getDeclaredField("initializer").apply { isAccessible = true }.set(lazy, {
            dagger.hilt.android.EntryPointAccessors.fromApplication(org.robolectric.RuntimeEnvironment.getApplication(),
                com.mi.earphone.device.manager.export.DevicePoint::class.java).deviceManager
        })
    }

    @Test
    fun deviceCardShowsTheEarphonesBattery() {
        val left = fragment.requireView().findViewById<TextView>(R.id.chargeLPercentView)
        val right = fragment.requireView().findViewById<TextView>(R.id.chargeRPercentView)
        awaitMain { left.text.contains("80") && right.text.contains("75") }
    }

    @Test
    fun autoNoiseSwitchReachesTheEarphone() {
        fragment.requireView().findViewById<SwitchButtonSingleLineTextView>(R.id.auto_button).switch = true
        awaitMain { earphone.config(37)?.contentEquals(byteArrayOf(1)) == true }
        assertArrayEquals(byteArrayOf(1), earphone.config(37))
    }

    private val pages = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    /** Opens the page that [open] starts (a click on a row, or a page's own start) and returns its fragment. */
    private fun <T : Fragment> openPage(type: Class<T>, from: android.app.Activity = host.get(), open: () -> Unit): T {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // clickWithTrigger drops taps within 600 ms
        open()
        val intent = shadowOf(from).nextStartedActivity
        val page = Robolectric.buildActivity(CommonBaseActivity::class.java, intent).setup().also { pages += it }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return page.get().supportFragmentManager.fragments.filterIsInstance(type).single()
    }

    private fun openRow(rowId: Int) = fragment.requireView().findViewById<View>(rowId).performClick()

    @Test
    fun rowsOpenTheirPages() {
        mapOf(R.id.function_gesture to GestureControlFragment::class.java, R.id.function_more_setting to DeviceSetMoreFragment::class.java,
            R.id.function_find_device to FindDeviceFragment::class.java, R.id.function_about to DeviceInfoFragment::class.java,
            R.id.function_laboratory to DeviceLaboratoryFragment::class.java).forEach { (row, page) -> openPage(page) { openRow(row) } }
    }

    @Test
    fun gestureSettingReachesTheEarphone() {
        val page = openPage(GestureControlFragment::class.java) { openRow(R.id.function_gesture) }
        page.mViewModel.doubleClickOperation(3, true)
        awaitMain { earphone.config(2) != null }
    }

    @Test
    fun moreSettingsLowLatencyReachesTheEarphone() {
        val page = openPage(DeviceSetMoreFragment::class.java) { openRow(R.id.function_more_setting) }
        page.requireView().findViewById<SwitchButtonTwoLineTextView>(R.id.low_latency).switch = true
        awaitMain { earphone.config(47) != null }
    }

    @Test
    fun dongleButtonGestureReachesTheDevice() {
        val page = openPage(DongleSettingsGestureFragment::class.java) { DongleSettingsGestureFragment.start(host.get()) }
        DeviceManager.instance.currentActiveDeviceModel!!.deviceInfo!!.mUsbStatus = 4 // the dongle is plugged in
        page.mViewModel.clickOperation(0, 2) // single press: play or pause
        awaitMain { earphone.config(83)?.contentEquals(byteArrayOf(0, 2)) == true }
    }

    @Test
    fun equalizerReachesTheEarphone() {
        openRow(R.id.function_sound)
        val intent = shadowOf(host.get()).nextStartedActivity
        val sound = Robolectric.buildActivity(SoundEffectActivity::class.java, intent).setup().also { pages += it }.get()
        ViewModelProvider(sound)[SoundEffectVM::class.java].setSoundEffect(2)
        awaitMain { earphone.config(7)?.contentEquals(byteArrayOf(2)) == true }
    }

    @Test
    fun findDeviceRingsTheLeftEarbud() {
        earphone.setConfig(12, byteArrayOf(0)) // not worn, so it rings without asking
        val page = openPage(FindDeviceFragment::class.java) { openRow(R.id.function_find_device) }
        page.requireView().findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        awaitMain { earphone.config(9)?.contentEquals(byteArrayOf(1, 1)) == true }
    }

    @Test
    fun firmwareUpdateCheckAsksTheServer() {
        val accounts = AccountManager.instance // the page's, looked up once per sandbox
        accounts.init("miwear-tws")
        OwnAppXiaomiAccountManager.setSignInAccount(AccountInfo.Builder().userId("10086").passToken("pt").build())
        var signedIn = false
        accounts.login { signedIn = true }
        awaitMain { signedIn }
        try {
            openRow(R.id.function_update_firmware)
            awaitMain { server.requests.any { it.endsWith("device/latest_ver") } }
            awaitMain { host.get().supportFragmentManager.fragments.any { it is DialogFragment } }
        } finally {
            accounts.logout() // the account store outlives the test's app
            awaitMain { !accounts.isLogin() }
        }
    }

    @Test
    fun personalAudioAdaptationSoundsEachPointThenFinishes() {
        val page = openPage(PersonalAudioFragment::class.java) { PersonalAudioFragment.start(host.get()) }
        val action = page.requireView().findViewById<View>(R.id.action_btn)
        val status = page.mViewModel.adaptStatus
        for (point in 0..2) {
            repeat(2) { // ready, then start
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // taps within 600 ms are dropped
                action.performClick()
            }
            awaitMain { earphone.config(79)?.contentEquals(byteArrayOf(1, 3, point.toByte())) == true }
            earphone.notifyConfig(79, byteArrayOf(point.toByte(), 0)) // the point sounds
            awaitMain { status.value == 2 }
            earphone.notifyConfig(79, byteArrayOf(point.toByte(), 0)) // and is done
            awaitMain { status.value == if (point < 2) 3 else 5 }
        }
        assertArrayEquals(byteArrayOf(2), earphone.config(79)) // stopped after the last point
    }

    @Test
    fun personalAudioShowsTheEarphonesError() {
        val page = openPage(PersonalAudioFragment::class.java) { PersonalAudioFragment.start(host.get()) }
        earphone.notifyConfig(79, byteArrayOf(0, 2)) // low battery
        awaitMain { page.childFragmentManager.findFragmentByTag(PersonalAudioFragment.ERROR_DIALOG_TAG) != null }
        assertEquals(page.getString(R.string.device_settings_audio_start_fail_low_battery), page.mViewModel.getErrorMsg())
    }

    @Test
    fun readAloudSwitchReachesTheEarphone() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, NotifyService::class.java).flattenToString())
        val page = openPage(NotificationTTSFragment::class.java) { NotificationTTSFragment.start(host.get()) }
        page.requireView().findViewById<SwitchButtonBindingTwoLineTextView>(R.id.switch_notification).switch = true
        awaitMain { earphone.config(96)?.contentEquals(byteArrayOf(1)) == true }
    }

    companion object {
        /** Each load offers a new popup (a shown one is remembered for good). */
        private var popups = 0L

        /** The device service on loopback, on the settings services' one port: the request helper keeps the first URL it is given. */
        private val server = StandInServer(mapOf("device/latest_ver" to { _ -> """{"version":"9.0.0.0","url":"","force":false}""" },
            "ops/banner/get_banner_list" to { _ -> """{"banner_list":[{"banner_id":1,"banner_name":"b","icon":"","link":""}]}""" },
            "ops/popup/get_popup_list" to { _ -> """{"popup_list":[{"popup_id":${++popups},"icon":"","link":"","frequency_type":1}]}""" },
            "cloud/get_app_switch" to { _ -> """{"version":1,"content":"{\"tws_invite_comment_switch\":true}","state":1,"update_time":0,"is_gray":false}""" }),
            standin.settingsPort)

        @AfterClass @JvmStatic
        fun closeServer() = server.close()
    }

    @Test
    fun swimPoolLengthReachesTheEarphone() {
        val page = openPage(SportSettingsFragment::class.java) { SportSettingsFragment.start(host.get()) }
        val seekBar = page.requireView().findViewById<android.widget.SeekBar>(R.id.length_seekbar)
        seekBar.progress = 15
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar) // the drag ends
        awaitMain { earphone.config(0x54)?.firstOrNull() == 0xFF.toByte() } // custom length
    }

    @Test
    fun chargingCaseVolumeReachesTheEarphone() {
        val page = openPage(EarBoxSettingFragment::class.java) { EarBoxSettingFragment.start(host.get()) }
        page.mViewModel.setVolume(1, 5)
        awaitMain { earphone.config(0x74) != null }
    }

    @Test
    fun readAloudServiceFollowsTheEarphonesSwitch() {
        val service = Robolectric.buildService(NotifyService::class.java).create()
        try {
            earphone.notifyConfig(96, byteArrayOf(1))
            awaitMain { NotificationTTSPreference.SWITCH_NOTIFICATION }
            earphone.notifyConfig(96, byteArrayOf(0))
            awaitMain { !NotificationTTSPreference.SWITCH_NOTIFICATION }
        } finally {
            service.destroy()
        }
    }

    @Test
    fun spatialAudioAndHeadTrackingReachTheEarphone() {
        openRow(R.id.function_sound)
        val sound = Robolectric.buildActivity(SoundEffectActivity::class.java, shadowOf(host.get()).nextStartedActivity).setup().also { pages += it }.get()
        sound.findViewById<View>(R.id.spatial_audio_item).performClick()
        val spatial = Robolectric.buildActivity(SpatialAudioActivity::class.java, shadowOf(sound).nextStartedActivity).setup().also { pages += it }.get()
        spatial.findViewById<SwitchButtonTwoLineTextView>(R.id.immersive_sound_switch_item).switch = true
        awaitMain { earphone.config(30)?.let { it[0].toInt() and 1 } == 1 } // spatial audio on
        // the page writes head tracking with the spatial audio state the earphone last reported: wait for that report
        awaitMain { (LiveDataBus.get().with("OnDeviceInfoChange", GetDeviceConfigInfo::class.java).value?.getConfigByType(30) as? DeviceConfigSpatialAudio)?.mSpatialAudioOpen == true }
        spatial.findViewById<SwitchButtonTwoLineTextView>(R.id.head_tracking_switch_item).switch = true
        awaitMain { earphone.config(30)?.let { it[0].toInt() and 8 } == 8 } // head tracking on
    }

    @Test
    fun fitTestsReachTheEarphone() {
        earphone.setConfig(12, byteArrayOf(0x0C)) // both earbuds worn
        modelAnswers["hasFunction"] = true // the ear-canal row shows
        val more = openPage(DeviceSetMoreFragment::class.java) { openRow(R.id.function_more_setting) }
        val fit = openPage(FitDetectionFragment::class.java, more.requireActivity()) { more.requireView().findViewById<View>(R.id.fitDetect).performClick() }
        repeat(2) { fit.requireView().findViewById<View>(R.id.action_btn).performClick() } // the first tap readies the test
        awaitMain { earphone.config(5)?.contentEquals(byteArrayOf(1)) == true } // the fit test starts
        val canal = openPage(EarCanalDetectionFragment::class.java, more.requireActivity()) { more.requireView().findViewById<View>(R.id.ear_canal_detection).performClick() }
        awaitMain { canal.mViewModel.earBudsInEarLiveData.value == true }
        repeat(2) { canal.requireView().findViewById<View>(R.id.action_btn).performClick() } // ready, then start
        awaitMain { earphone.config(60) != null }
    }

    private fun View.texts(): List<String> = if (this is TextView) listOf(text.toString())
        else (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).texts() } }.orEmpty()

    @Test
    fun aboutShowsTheEarphonesVersion() {
        val page = openPage(DeviceInfoFragment::class.java) { openRow(R.id.function_about) }
        awaitMain { page.requireView().texts().any { "1.2.0.3" in it } }
    }

    @Test
    fun labNoiseSwitchAndNoiseModeReachTheEarphone() {
        earphone.setConfig(12, byteArrayOf(0x0C)) // both earbuds worn
        fragment.requireView().findViewById<View>(R.id.noise_reduction_transparent).performClick()
        awaitMain { earphone.runInfoWrites.any { it.takeLast(2) == listOf<Byte>(4, 2) } } // transparency
        modelAnswers["hasFunction"] = true // the lab's noise item shows
        val lab = openPage(DeviceLaboratoryFragment::class.java) { openRow(R.id.function_laboratory) }
        lab.requireView().findViewById<SwitchButtonTwoLineTextView>(R.id.noise_item).switch = true
        awaitMain { earphone.runInfoWrites.any { it.takeLast(2) == listOf<Byte>(4, 1) } } // noise reduction on
    }

    @Test
    fun appliedSkinChangesTheDeviceCard() {
        val skin = { id: Int -> """{"id":$id,"name":"Skin $id","is_default":${id == 1},"elements":[{"type":"normal","home_url":"file:///skin$id.png"}]}""" }
        modelAnswers["getDeviceFunction"] = DeviceFunctionWrapper(0, 3010, """{"icon":[${skin(1)},${skin(2)}]}""")
        val more = openPage(DeviceSetMoreFragment::class.java) { openRow(R.id.function_more_setting) }
        val list = openPage(PersonalSkinFragment::class.java, more.requireActivity()) { more.requireView().findViewById<View>(R.id.personal_skin).performClick() }
        val grid = list.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(2, grid.adapter!!.itemCount)
        val detail = openPage(PersonalSkinDetailFragment::class.java, list.requireActivity()) { grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick() }
        detail.requireView().findViewById<View>(R.id.use_skin).performClick()
        awaitMain { fragment.mViewModel.device.deviceBg.value == "file:///skin2.png" }
    }

    @Test
    fun homePageShowsTheServersBannerPopupAndReviewInvite() {
        awaitMain { fragment.requireView().findViewById<View>(R.id.device_banner_layout).visibility == View.VISIBLE }
        awaitMain { fragment.childFragmentManager.fragments.any { it is ActivitiesDialog } }
        awaitMain { DeviceSettingsPreference.CLOUD_CONFIG_STATE == 1 && DeviceSettingsPreference.CLOUD_CONFIG_INVITE_REVIEW_SWITCH }
        AppUtil.setPlayChannel(true)
        try {
            InviteReviewManager.setSourceType(4) // a sound setting was changed
            host.pause().resume()
            awaitMain { fragment.childFragmentManager.fragments.any { it is InviteReviewDialog } }
        } finally {
            AppUtil.setPlayChannel(false)
        }
    }

    /** An interface answered by name, with plain defaults for the rest. */
    private fun <T> fake(type: Class<T>, answers: Map<String, Any?>): T = type.cast(
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ ->
            if (answers.containsKey(m.name)) answers[m.name] else when (m.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                String::class.java -> ""
                List::class.java -> emptyList<Any>()
                Map::class.java -> emptyMap<Any, Any>()
                else -> null
            }
        })
}
