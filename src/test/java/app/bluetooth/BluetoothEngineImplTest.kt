package app.bluetooth

import android.bluetooth.BluetoothDevice
import com.mi.earphone.bluetoothsdk.constant.OnError
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.instance
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt
import com.xiaomi.aivsbluetoothsdk.impl.BluetoothConfig
import com.xiaomi.fitness.login.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.EarphoneStandIn
import standin.awaitBus
import standin.awaitMain
import standin.install
import standin.signIn

/** The app's engine, started once privacy is agreed, checks the link authentication of the earphone the app links. */
@RunWith(RobolectricTestRunner::class)
class BluetoothEngineImplTest {

    @Test
    fun refusesAnEarphoneThatAnswersWithAnotherKey() {
        val earphone = EarphoneStandIn(linkKey = "another key".toByteArray())
        StandInServer(emptyMap()).use { server ->
            val device = earphone.install()
            shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_DUAL) // as the phone's system reports its paired earphone
            // Once privacy is agreed the app starts its engine and links the earphone the system holds; its first
            // connect in a JVM loads and instruments the engine: up to 60 s.
            awaitBus("OnError", OnError::class.java, { it.error?.subCode == 20481 }, tries = 6000) { signIn(server) }
            awaitMain { DeviceManager.instance.connectingDevice == null }
            assertTrue(earphone.authStage != 3)
            assertEquals(emptyList<Int>(), earphone.received)
            assertNull(DeviceManager.instance.currentActiveDeviceModel)
        }
        earphone.stop()
    }

    @Test
    fun connectingASecondDeviceKeepsTheFirstOnTheList() {
        val engine = BluetoothEngineImpl(RuntimeEnvironment.getApplication(), BluetoothConfig())
        val first = BluetoothDeviceExt(null as BluetoothDevice?).apply { setEdrAddress("11:22:33:44:55:66") }
        val second = BluetoothDeviceExt(null as BluetoothDevice?).apply { setEdrAddress("66:55:44:33:22:11") }
        engine.connectDevice(first)
        engine.connectDevice(second)
        assertNotNull(engine.deviceList.findDeviceByExt(first))
        assertNotNull(engine.deviceList.findDeviceByExt(second))
    }
}
