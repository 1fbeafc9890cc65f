package com.mi.earphone.settings

import android.widget.TextView
import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo
import com.mi.earphone.bluetoothsdk.config.IBluetoothEngineConfig
import com.mi.earphone.bluetoothsdk.connect.BluetoothConnectImpl
import com.mi.earphone.bluetoothsdk.constant.OnConnection
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.settings.ui.DeviceSettingsFragment
import com.mi.earphone.settings.ui.DeviceSettingsViewModel
import com.mi.earphone.settings.ui.noise.NoiseReductionVM
import com.xiaomi.fitness.widget.SwitchButtonSingleLineTextView
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt
import com.xiaomi.fitness.login.XTestApp
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.EarphoneStandIn
import standin.awaitBus
import standin.awaitMain
import standin.install
import java.lang.reflect.Proxy

/** The app with the settings part's view models; the device manager (part Y, not built yet) answers with the connected earphone. */
class SettingsApp : XTestApp() {
    override fun onCreate() {
        entryPoints = listOf(com.mi.earphone.device.manager.export.DevicePoint::class.java,
            com.mi.earphone.settings.export.SettingsPageUtilPoint::class.java,
            dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint::class.java,
            com.mi.earphone.settings.ui.DeviceSettingsFragmentComponent::class.java,
            com.mi.earphone.bluetoothsdk.di.ConnectInterface::class.java, com.mi.earphone.bluetoothsdk.di.SettingInterface::class.java,
            com.mi.earphone.bluetoothsdk.di.UsbInterface::class.java, com.mi.earphone.settings.net.DeviceSettingsPoint::class.java,
            com.mi.earphone.statistics.export.OneTrackPoint::class.java)
        impls[com.mi.earphone.statistics.export.IOnetrack::class.java] = com.mi.earphone.statistics.OnetrackImpl::class.java
        impls[com.mi.earphone.bluetoothsdk.usb.IUsbConnect::class.java] = com.mi.earphone.bluetoothsdk.usb.UsbConnectImpl::class.java
        impls[com.mi.earphone.bluetoothsdk.di.IDeviceSetting::class.java] = com.mi.earphone.bluetoothsdk.setting.DeviceSettingImpl::class.java
        bindings[Set::class.java] = emptySet<Any>()
        impls[com.mi.earphone.settings.di.SettingItemProvider::class.java] = com.mi.earphone.settings.di.SettingItemProviderImpl::class.java
        viewModels = listOf(DeviceSettingsViewModel::class.java, NoiseReductionVM::class.java)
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

    @Before
    fun showConnectedEarphone() {
        forgetDeviceManager()
        val device = earphone.install()
        val connect = BluetoothConnectImpl()
        connect.initBluetoothEngine(object : IBluetoothEngineConfig {
            override fun getConnectChannel(vid: Int, pid: Int) = 1
            override fun getMiuiQuickLinkVersion(vid: Int, pid: Int): Int? = 2
            override fun isSupportShowDevice(vid: Int, pid: Int) = true
            override fun getConnectChannelType(vid: Int, pid: Int) = 2
            override fun isFirstBleConnect(address: String) = false
            override fun bluetoothLeAudioInitComplete() {}
            override fun onServiceConnectionStatus(profile: Int, status: Int) {}
        })
        (org.robolectric.RuntimeEnvironment.getApplication() as XTestApp).bindings[com.mi.earphone.bluetoothsdk.di.IBluetoothConnect::class.java] = connect
        val ext = BluetoothDeviceExt(device, device)
        val info = awaitBus("OnConnection", OnConnection::class.java, { it.miEarphoneDeviceInfo?.mEarphoneStatus == 2 }) {
            connect.connect(ext, null)
        }.miEarphoneDeviceInfo!!
        val model = fake(DeviceModel::class.java, mapOf("getDeviceInfo" to info, "isDeviceConnected" to true,
            "getAddress" to device.address, "getShowName" to earphone.name, "getVid" to earphone.vendorId, "getPid" to earphone.productId))
        (org.robolectric.RuntimeEnvironment.getApplication() as XTestApp).bindings[DeviceManager::class.java] =
            fake(DeviceManager::class.java, mapOf("getCurrentActiveDeviceModel" to model, "getDeviceModelList" to listOf(model)))
        host = Robolectric.buildActivity(HostActivity::class.java).setup()
        val activity = host.get()
        fragment = DeviceSettingsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    @After
    fun stop() {
        host.destroy() // the bus keeps its observers until their page ends
        earphone.stop()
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
