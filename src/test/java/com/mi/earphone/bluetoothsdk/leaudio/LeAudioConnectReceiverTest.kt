package com.mi.earphone.bluetoothsdk.leaudio

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.provider.Settings
import com.mi.earphone.bluetoothsdk.cache.BluetoothPreference
import com.mi.earphone.bluetoothsdk.di.IBluetoothConnect
import com.mi.earphone.bluetoothsdk.di.instance
import com.mi.earphone.device.manager.cache.DeviceInfoListCache
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.instance
import com.xiaomi.fitness.login.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.EarphoneStandIn
import standin.HeadsetDataProvider
import standin.awaitMain
import standin.install
import standin.products
import standin.signIn

/**
 * The system's MMA status broadcast for a dual-mode earphone (classic address [br], earbuds [le1] and [le2]), sent to
 * the receiver the manifest declares, once the app runs with the earphone's product in its list.
 */
@RunWith(RobolectricTestRunner::class)
class LeAudioConnectReceiverTest {
    private val br = "12:34:56:78:9A:B0"
    private val le1 = "12:34:56:78:9A:B1"
    private val le2 = "12:34:56:78:9A:B2"
    private val app get() = RuntimeEnvironment.getApplication()
    private val earphone = EarphoneStandIn()
    private val server = StandInServer(mapOf(products(earphone)))

    /** The system lists the pair's addresses in its settings, and its provider holds [le1] connected. */
    @Before
    fun system() {
        Settings.Global.putString(app.contentResolver, "ble_audio_address", "$br;$le1;$le2")
        Robolectric.setupContentProvider(HeadsetDataProvider::class.java, HeadsetDataProvider.AUTHORITY)
        HeadsetDataProvider.connected[le1] = br
    }

    @After
    fun stop() {
        earphone.stop()
        server.close()
        HeadsetDataProvider.connected.clear()
    }

    private fun device(address: String): BluetoothDevice = app.getSystemService(BluetoothManager::class.java).adapter.getRemoteDevice(address)

    @Test
    fun mmaConnectedEarbudIsConnectedAndItsPairMarkedLeAudio() {
        signIn(server)
        DeviceManager.instance.loadDeviceConfigList()
        awaitMain { DeviceInfoListCache.getInstance().getDeviceConfigEntity(earphone.vendorId, earphone.productId) != null }
        // The earbud comes in reach once the app runs (its device sync at start would take one the system held).
        org.robolectric.Shadows.shadowOf(earphone.install(le1)).setType(BluetoothDevice.DEVICE_TYPE_LE) // an LE Audio earbud
        val status = { s: Int -> Intent(ACTION_LE_AUDIO_CONNECTION_STATE_CHANGED).putExtra("mma_status", s).putExtra(BluetoothDevice.EXTRA_DEVICE, device(le1)) }
        app.sendBroadcast(status(4))
        awaitMain(3000) { IBluetoothConnect.instance.getConnectedDevices()?.any { it.address == le1 } == true }
        assertEquals(true, BluetoothPreference.getConnectLc3(br))

        app.sendBroadcast(status(5))
        awaitMain(3000) { BluetoothPreference.getConnectLc3(br) == false }
    }
}
