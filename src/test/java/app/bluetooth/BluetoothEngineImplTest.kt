package app.bluetooth

import android.bluetooth.BluetoothDevice
import com.mi.earphone.bluetoothsdk.constant.OnError
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.instance
import com.xiaomi.fitness.login.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
}
