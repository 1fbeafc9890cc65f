package com.mi.earphone.device.manager.ui

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mi.earphone.bluetoothsdk.di.IBluetoothConnect
import com.mi.earphone.bluetoothsdk.di.instance
import com.mi.earphone.device.manager.R
import com.mi.earphone.device.manager.cache.DeviceHistroyCache
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.instance
import com.mi.earphone.main.MainActivity
import com.xiaomi.fitness.baseui.common.CommonBaseActivity
import com.xiaomi.fitness.login.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.EarphoneStandIn
import standin.advertise
import standin.awaitMain
import standin.connectThroughApp
import standin.install
import standin.products
import standin.signIn

/** The device manager's pages as the main page opens them, with two stand-in earphones of one product. */
@RunWith(RobolectricTestRunner::class)
class DeviceScreensTest {
    private val first = EarphoneStandIn()
    private val second = EarphoneStandIn()
    private val server = StandInServer(mapOf(products(first)))
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        first.stop()
        second.stop()
        server.close()
    }

    /** Opens the page the app just started (the shared fragment host). */
    private fun openStarted(from: android.app.Activity): CommonBaseActivity {
        val intent = shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertEquals(CommonBaseActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(CommonBaseActivity::class.java, intent).setup().get()
    }

    /** The main page's header button [id] (the device page sets its header as its action bar's custom view). */
    private fun bar(main: MainActivity, id: Int): View = main.findViewById(id)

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

    /**
     * A second earphone of the same product, added from the add page once the first is connected, connects (it becomes
     * the current one); the device list lists both, the second connected and the first not (the engine holds one earphone
     * at a time), a tap on the first makes it current again and the main page opens,
     * and the second removed (long press, Remove, confirm) leaves the list, the history and its link.
     */
    @Test
    fun aSecondEarphoneIsAddedSwitchedFromAndRemovedInTheDeviceList() {
        val one = first.install()
        signIn(server)
        first.connectThroughApp(one)
        val two = second.install("12:34:56:78:9A:BD", paired = false)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        bar(main, com.mi.earphone.settings.R.id.add_device_iv).performClick()
        val add = openStarted(main)
        awaitMain { shadowOf(app.getSystemService(android.bluetooth.BluetoothManager::class.java).adapter.bluetoothLeScanner).scanCallbacks.isNotEmpty() }
        second.advertise(two)
        row(add, two.address).performClick() // the found earphone's row (the product list below has the name too)
        openStarted(add) // the scan page connects the chosen earphone at once
        awaitMain { DeviceManager.instance.currentActiveDeviceModel?.address == two.address }
        assertEquals(listOf(2, 9), second.received.take(2)) // its own link: target info, then run info

        bar(main, com.mi.earphone.settings.R.id.show_all_device_tv).performClick()
        val list = openStarted(main)
        val names = DeviceHistroyCache.getInstance().histroyMap.mapValues { it.value.showName!! }
        val shows = { address: String, status: Int ->
            find(row(list, names.getValue(address))) { it is TextView && it.text.toString() == app.getString(status) } != null
        }
        assertTrue(shows(two.address, R.string.device_connected))
        assertTrue(shows(one.address, R.string.device_disconnected)) // the engine keeps one earphone: the second's connect dropped it
        row(list, names.getValue(one.address)).performClick()
        assertEquals(one.address, DeviceManager.instance.currentActiveDeviceModel?.address)
        assertEquals(MainActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)

        row(list, names.getValue(two.address)).performLongClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.remove_btn).performClick()
        awaitMain { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { !DeviceHistroyCache.getInstance().histroyMap.containsKey(two.address) }
        assertEquals(null, find(list.window.decorView) { it is TextView && it.text.toString() == names.getValue(two.address) })
        assertTrue(IBluetoothConnect.instance.getConnectedDevices()!!.none { it.address == two.address })
        assertTrue(DeviceHistroyCache.getInstance().histroyMap.containsKey(one.address))
    }
}
