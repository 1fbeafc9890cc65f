/*
 * Sends the LE Audio active-device broadcast for earbud le2 on MTK hardware. It checks that the
 * OnActiveDeviceChanged event names le1, the earbud that HeadsetDataProvider lists as connected.
 * The provider's connected map is reached through the class and is shared by tests, so it is
 * cleared after each one.
 */
package com.mi.earphone.bluetoothsdk.leaudio

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.provider.Settings
import com.mi.earphone.bluetoothsdk.constant.OnActiveDeviceChanged
import com.xiaomi.fitness.common.bus.LiveDataBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild
import standin.HeadsetDataProvider
import standin.awaitMain

/**
 * The system's LE Audio active-device broadcast for a dual-mode earphone (classic address [br], earbuds [le1] and
 * [le2]), sent to the receiver the manifest declares.
 */
@RunWith(RobolectricTestRunner::class)
class LeAudioActiveReceiverTest {
    private val br = "12:34:56:78:9A:B0"
    private val le1 = "12:34:56:78:9A:B1"
    private val le2 = "12:34:56:78:9A:B2"
    private val app get() = RuntimeEnvironment.getApplication()

    /** The system lists the pair's addresses in its settings, and its provider holds [le1] connected. */
    @Before
    fun system() {
        // A semicolon-separated list: the classic address first, then both earbuds.
        Settings.Global.putString(app.contentResolver, "ble_audio_address", "$br;$le1;$le2")
        Robolectric.setupContentProvider(HeadsetDataProvider::class.java, HeadsetDataProvider.AUTHORITY)
        HeadsetDataProvider.connected[le1] = br
    }

    @After
    fun stop() {
        HeadsetDataProvider.connected.clear()
    }

    private fun device(address: String): BluetoothDevice = app.getSystemService(BluetoothManager::class.java).adapter.getRemoteDevice(address)

    @Test
    fun activeEarbudOnMtkIsMappedToTheConnectedOneOfItsPair() {
        // The hardware name is set to an MTK chip, the case this test covers.
        ShadowBuild.setHardware("mt6789")
        app.sendBroadcast(Intent("android.bluetooth.action.LE_AUDIO_ACTIVE_DEVICE_CHANGED").putExtra(BluetoothDevice.EXTRA_DEVICE, device(le2)))
        val bus = LiveDataBus.get().with("OnActiveDeviceChanged", OnActiveDeviceChanged::class.java)
        // The receiver's post is not awaited by sendBroadcast, so the test waits until the bus
        // holds a value before it asserts.
        awaitMain(3000) { bus.value != null }
        // The broadcast named le2, but the event must carry le1, the earbud the provider maps to
        // br as connected.
        assertEquals(le1, bus.value!!.device!!.address)
    }
}
