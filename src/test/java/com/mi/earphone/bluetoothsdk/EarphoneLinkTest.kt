/*
 * Connects EarphoneStandIn through the app's sign-in and device manager, then checks traffic both
 * ways. Battery and a config switch are read and written through IDeviceSetting, and reports the
 * earphone sends itself arrive as LiveDataBus events. The second test checks that
 * SingleDisconnectEdrStrategy names no device to drop when the only classic device is the one
 * connecting. The earphone and the server are stopped after each test.
 */
package com.mi.earphone.bluetoothsdk

import android.bluetooth.BluetoothDevice
import com.mi.earphone.bluetoothsdk.config.SingleDisconnectEdrStrategy
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.di.instance
import com.mi.earphone.bluetoothsdk.setting.ICmdSendResult
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceCmdResult
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceElectric
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceElectricInfo
import com.mi.earphone.bluetoothsdk.setting.bean.GetDeviceConfigInfo
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigLowLatency
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.instance
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.fitness.login.StandInServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.EarphoneStandIn
import standin.awaitBus
import standin.awaitMain
import standin.connectThroughApp
import standin.install
import standin.products
import standin.signIn

/** The held earphone connected through the app's device manager, then read, written and heard through its settings. */
@RunWith(RobolectricTestRunner::class)
class EarphoneLinkTest {
    /**
     * Config 47 starts as byte 1, so the switch written below visibly changes it to 0.
     */
    private val earphone = EarphoneStandIn().apply { setConfig(47, byteArrayOf(1)) }
    /**
     * The server answers with products(earphone), so the app's product list includes this
     * earphone.
     */
    private val server = StandInServer(mapOf(products(earphone)))

    @After
    fun stop() {
        earphone.stop()
        server.close()
    }

    @Test
    fun theAppLinksTheEarphoneAndItsSettingsGoBothWays() {
        val device = earphone.install()
        signIn(server)
        earphone.connectThroughApp(device)
        // Authenticated both ways, then target and run info read, over the link the engine reports ready (4).
        val info = DeviceManager.instance.currentActiveDeviceModel!!.deviceInfo!!
        assertEquals(4, info.mEarphoneStatus)
        assertEquals(3, earphone.authStage)
        assertEquals(listOf(2, 9), earphone.received.take(2))
        val settings = IDeviceSetting.instance

        // The call is made inside awaitBus, which returns the DeviceElectricInfo posted on
        // OnDeviceTargetInfoChange in answer.
        val battery = awaitBus("OnDeviceTargetInfoChange", DeviceElectricInfo::class.java) { settings.getElectricInfo(info) }
        assertEquals(listOf(80, 75, 60), battery.getInfoList().map { it.voltage })
        assertEquals(listOf(false, false, true), battery.getInfoList().map { it.isCharge })

        var answered = false
        // Switches config 47 off. The callback sets answered only for a result with no error, and
        // awaitMain waits until it is set.
        settings.getFunctionConfig(info).setSwitch(info, false, 47, object : ICmdSendResult {
            override fun getResult(result: DeviceCmdResult<CommandBase>) {
                answered = result.error == null
            }
        })
        awaitMain { answered }
        // The earphone now holds byte 0 for type 47, showing that false was sent as 0.
        assertArrayEquals(byteArrayOf(0), earphone.config(47))
        // The filter waits for a GetDeviceConfigInfo that actually carries type 47, skipping posts
        // that hold only other configs.
        val read = awaitBus("OnDeviceInfoChange", GetDeviceConfigInfo::class.java, { it.getConfigByType(47) != null }) { settings.updateDeviceConfig(info, 47) }
        assertFalse((read.getConfigByType(47) as DeviceConfigLowLatency).isOpen())

        // The earphone's own reports.
        earphone.battery[0] = 0x80 or 20
        val report = awaitBus("OnDeviceTargetInfoChange", DeviceElectricInfo::class.java) { earphone.reportBattery() }
        assertEquals(DeviceElectric(20, true, 0), report.getInfoList()[0])
        // The earphone pushes 1 without being asked, and the app's parsed config for 47 must read
        // open again.
        val change = awaitBus("OnDeviceInfoChange", GetDeviceConfigInfo::class.java, { it.getConfigByType(47) != null }) { earphone.notifyConfig(47, byteArrayOf(1)) }
        assertTrue((change.getConfigByType(47) as DeviceConfigLowLatency).isOpen())
    }

    @Test
    fun withOneAudioSlotTheEarphoneBeingConnectedIsNotDropped() {
        val device = earphone.install()
        signIn(server)
        earphone.connectThroughApp(device)
        // A classic-only earphone, the phone's one connected classic device, connecting again on a phone with one audio slot.
        shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_CLASSIC)
        // Null means the strategy picks no device to disconnect.
        assertNull(SingleDisconnectEdrStrategy().getNeedDisconnectDevice(device))
    }
}
