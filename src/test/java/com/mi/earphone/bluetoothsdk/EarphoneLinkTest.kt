package com.mi.earphone.bluetoothsdk

import com.mi.earphone.bluetoothsdk.connect.BluetoothConnectImpl
import com.mi.earphone.bluetoothsdk.constant.OnConnection
import com.mi.earphone.bluetoothsdk.setting.DeviceSettingImpl
import com.mi.earphone.bluetoothsdk.setting.ICmdSendResult
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceCmdResult
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceElectric
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceElectricInfo
import com.mi.earphone.bluetoothsdk.setting.bean.GetDeviceConfigInfo
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigLowLatency
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.fitness.component.BootApp
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandInEngineConfig
import standin.EarphoneStandIn
import standin.awaitBus
import standin.awaitMain
import standin.install

/** Runs in the app as it starts (base layer up), without the device manager's own screens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BootApp::class)
class EarphoneLinkTest {
    private val earphone = EarphoneStandIn().apply { setConfig(47, byteArrayOf(1)) }
    private lateinit var info: MiEarphoneDeviceInfo
    private val settings = DeviceSettingImpl()

    /** The app starts the engine, then connects the bonded earphone the way the device list does. */
    @Before
    fun connect() {
        val device = earphone.install()
        val connect = BluetoothConnectImpl()
        connect.initBluetoothEngine(StandInEngineConfig { vid, pid -> vid == earphone.vendorId && pid == earphone.productId })
        // The engine reports a ready, authenticated link as 4, with the device as it read it (its ids filled in).
        val connected = awaitBus("OnConnection", OnConnection::class.java, { it.miEarphoneDeviceInfo?.mEarphoneStatus == 4 }) {
            connect.connect(BluetoothDeviceExt(device, device), null)
        }.miEarphoneDeviceInfo!!.mBluetoothDeviceExt!!
        assertEquals(listOf(connected), connect.getConnectedDevices())
        assertEquals(earphone.productId, connected.productID)
        info = MiEarphoneDeviceInfo(connected, 4)
    }

    @After
    fun stop() = earphone.stop()

    @Test
    fun readsBatteryAndConfig() {
        val battery = awaitBus("OnDeviceTargetInfoChange", DeviceElectricInfo::class.java) { settings.getElectricInfo(info) }
        assertEquals(listOf(80, 75, 60), battery.getInfoList().map { it.voltage })
        assertEquals(listOf(false, false, true), battery.getInfoList().map { it.isCharge })

        assertTrue(readLowLatency()!!.isOpen())
    }

    @Test
    fun earphoneReportsBatteryAndConfigChanges() {
        earphone.battery[0] = 0x80 or 20
        val battery = awaitBus("OnDeviceTargetInfoChange", DeviceElectricInfo::class.java) { earphone.reportBattery() }
        assertEquals(DeviceElectric(20, true, 0), battery.getInfoList()[0])

        val change = awaitBus("OnDeviceInfoChange", GetDeviceConfigInfo::class.java) { earphone.notifyConfig(47, byteArrayOf(0)) }
        assertFalse((change.getConfigByType(47) as DeviceConfigLowLatency).isOpen())
    }

    @Test
    fun configWriteReachesTheEarphone() {
        var answered = false
        settings.getFunctionConfig(info)!!.setSwitch(info, false, 47, object : ICmdSendResult {
            override fun getResult(result: DeviceCmdResult<CommandBase>) {
                answered = result.error == null
            }
        })
        awaitMain { answered }
        assertArrayEquals(byteArrayOf(0), earphone.config(47))
        assertFalse(readLowLatency()!!.isOpen())
    }

    private fun readLowLatency(): DeviceConfigLowLatency? {
        val reply = awaitBus("OnDeviceInfoChange", GetDeviceConfigInfo::class.java) { settings.updateDeviceConfig(info, 47) }
        return reply.getConfigByType(47) as? DeviceConfigLowLatency
    }
}
