package com.mi.earphone.device.manager.ui

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mi.earphone.device.manager.DeviceManagerComponent
import com.mi.earphone.device.manager.R
import com.mi.earphone.device.manager.cache.DeviceHistroyCache
import com.mi.earphone.device.manager.cache.DeviceInfoListCache
import com.mi.earphone.device.manager.database.DeviceConfigEntity
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceManagerPageHelper
import com.mi.earphone.device.manager.export.instance
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt
import com.xiaomi.fitness.account.region.RegionPreference
import com.xiaomi.fitness.baseui.common.CommonBaseActivity
import com.xiaomi.fitness.login.XTestApp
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
import org.robolectric.shadows.ShadowDialog
import standin.EarphoneStandIn
import standin.ShadowStandInA2dp
import standin.ShadowStandInDevice
import standin.advertise
import standin.awaitMain
import standin.install

/** The app with the device manager's own graph: its manager, pages, Bluetooth link and settings pages. */
class DeviceApp : XTestApp() {
    override fun onCreate() {
        entryPoints = listOf(com.mi.earphone.device.manager.export.DevicePoint::class.java,
            com.mi.earphone.device.manager.net.DevicePoint::class.java,
            com.mi.earphone.device.manager.export.DeviceManagerPageHelperPoint::class.java,
            com.mi.earphone.device.manager.ui.scan.ScanDeviceFragmentInjector::class.java,
            dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint::class.java,
            com.mi.earphone.bluetoothsdk.di.ConnectInterface::class.java, com.mi.earphone.bluetoothsdk.di.SettingInterface::class.java,
            com.mi.earphone.bluetoothsdk.di.UsbInterface::class.java, com.mi.earphone.statistics.export.OneTrackPoint::class.java,
            com.mi.earphone.settings.export.SettingsPageUtilPoint::class.java, com.mi.earphone.main.export.MainPageUtilsPoint::class.java,
            com.mi.earphone.login.export.RegionManagerPoint::class.java, com.xiaomi.fitness.account.extensions.AccountPoint::class.java)
        impls[DeviceManager::class.java] = com.mi.earphone.device.manager.manager.DeviceManagerImpl::class.java
        impls[DeviceManagerPageHelper::class.java] = com.mi.earphone.device.manager.DeviceManagerPageHelperImpl::class.java
        impls[com.mi.earphone.bluetoothsdk.di.IBluetoothConnect::class.java] = com.mi.earphone.bluetoothsdk.connect.BluetoothConnectImpl::class.java
        impls[com.mi.earphone.bluetoothsdk.di.IDeviceSetting::class.java] = com.mi.earphone.bluetoothsdk.setting.DeviceSettingImpl::class.java
        impls[com.mi.earphone.bluetoothsdk.usb.IUsbConnect::class.java] = com.mi.earphone.bluetoothsdk.usb.UsbConnectImpl::class.java
        impls[com.mi.earphone.statistics.export.IOnetrack::class.java] = com.mi.earphone.statistics.OnetrackImpl::class.java
        impls[com.mi.earphone.settings.export.SettingsPageUtil::class.java] = com.mi.earphone.settings.di.SettingsPageUtilImpl::class.java
        impls[com.mi.earphone.main.export.MainPageUtils::class.java] = com.mi.earphone.main.MainPageUtilsImpl::class.java
        bindings[Set::class.java] = emptySet<Any>()
        viewModels = listOf(com.mi.earphone.device.manager.ui.scan.ScanDeviceViewModel::class.java)
        super.onCreate()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = DeviceApp::class, shadows = [ShadowStandInDevice::class, ShadowStandInA2dp::class])
class DeviceScreensTest {
    private val earphone = EarphoneStandIn()
    private val app get() = RuntimeEnvironment.getApplication()
    /** The page that opens the device pages (the device settings page, in the app). */
    private val from by lazy { Robolectric.buildActivity(android.app.Activity::class.java).setup().get() }

    /** The device manager starts as the app starts it (privacy agreed), with the earphone in the product list. */
    @Before
    fun start() {
        forget("com.mi.earphone.device.manager.export.DeviceManagerExtKt") {
            dagger.hilt.android.EntryPointAccessors.fromApplication(app, com.mi.earphone.device.manager.export.DevicePoint::class.java).deviceManager
        }
        kotlinx.coroutines.runBlocking { com.mi.earphone.device.manager.database.DeviceDatabase.getInstance().deviceDao.delete() }
        DeviceHistroyCache.getInstance().histroyMap.clear() // both outlive a test in the sandbox
        RegionPreference.PRIVACY_AGREE = true
        DeviceManagerComponent().init()
        DeviceInfoListCache.getInstance().addDeviceConfigEntity(DeviceConfigEntity("standin", null, 1, earphone.name, null, "cn",
            earphone.vendorId, earphone.productId, 1, null, null, null, null, null, null, null))
    }

    @After
    fun stop() = earphone.stop()

    /** Each test's app answers DeviceManager.instance, which is looked up once per sandbox. */
    private fun forget(facade: String, get: () -> Any) {
        val value = Class.forName("kotlin.SynchronizedLazyImpl").getDeclaredField("_value").apply { isAccessible = true }
        val lazy = Class.forName(facade).getDeclaredField("instanceDelegate").apply { isAccessible = true }.get(null)
        value.set(lazy, value.get(lazy { 0 }))
        lazy.javaClass.getDeclaredField("initializer").apply { isAccessible = true }.set(lazy, get)
    }

    /** Opens the page the app just started (the shared fragment host). */
    private fun openStarted(): CommonBaseActivity {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CommonBaseActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(CommonBaseActivity::class.java, intent).setup().get()
    }

    /** The list row showing [text], once the page's list has laid it out. */
    private fun row(page: CommonBaseActivity, text: String): View {
        var found: View? = null
        awaitMain {
            page.window.decorView.run { measure(1080, 1920); layout(0, 0, 1080, 1920) }
            found = find(page.window.decorView) { it is TextView && it.text.toString() == text }
            found != null
        }
        var v = found!!
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    private fun find(v: View, match: (View) -> Boolean): View? {
        if (match(v) && v.isShown) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), match)?.let { return it }
        return null
    }

    @Test
    fun scanFindsTheEarphoneAndConnectingAddsIt() {
        val device = earphone.install(paired = false)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)

        DeviceManagerPageHelper.instance.jump2AddDevicePage(from)
        val add = openStarted()
        awaitMain { shadowOf(app.getSystemService(android.bluetooth.BluetoothManager::class.java).adapter.bluetoothLeScanner).scanCallbacks.isNotEmpty() }
        earphone.advertise(device)
        row(add, earphone.name).performClick()

        openStarted() // the scan page connects the chosen earphone at once
        awaitMain { DeviceManager.instance.deviceModelList.any { it.address == device.address } }
        assertTrue(DeviceHistroyCache.getInstance().histroyMap.containsKey(device.address))
        assertTrue(2 in earphone.received) // the connect handshake read the earphone's target info
    }

    @Test
    fun deviceListShowsTheEarphoneAndItsPopupRemovesIt() {
        val device = earphone.install(paired = false)
        DeviceManager.instance.connect(BluetoothDeviceExt(device, device))
        awaitMain { DeviceHistroyCache.getInstance().histroyMap.containsKey(device.address) }

        DeviceManagerPageHelper.instance.jump2DeviceListPage(from)
        val list = openStarted()
        val name = DeviceHistroyCache.getInstance().histroyMap[device.address]!!.showName!!
        row(list, name).performLongClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        popup.contentView.findViewById<View>(R.id.remove_btn).performClick()
        awaitMain { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        awaitMain { !DeviceHistroyCache.getInstance().histroyMap.containsKey(device.address) }
        assertEquals(null, find(list.window.decorView) { it is TextView && it.text.toString() == name })
    }
}
