package app.bluetooth

import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt
import com.xiaomi.aivsbluetoothsdk.impl.BluetoothConfig
import com.xiaomi.aivsbluetoothsdk.interfaces.CommandCallback
import com.xiaomi.aivsbluetoothsdk.interfaces.IBluetoothEventListener
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseError
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.GetDeviceConfigCmd
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.GetDeviceConfigParam
import com.xiaomi.fitness.component.BootApp
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.EarphoneStandIn
import standin.ShadowBluetoothAuth
import standin.ShadowStandInA2dp
import standin.ShadowStandInDevice
import standin.awaitClock
import standin.install
import java.lang.reflect.Proxy

/** The original engine on its own: SPP or BLE GATT link, the link authentication, target and run info, then a command through its data handler. */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = BootApp::class, shadows = [ShadowBluetoothAuth::class, ShadowStandInDevice::class, ShadowStandInA2dp::class],
    instrumentedPackages = ["app.bluetooth", "com.xiaomi.aivsbluetoothsdk.impl", "com.xiaomi.aivsbluetoothsdk.voice"]
)
class BluetoothEngineImplTest {
    private val statuses = mutableListOf<Int>()
    private val errors = mutableListOf<Int>()
    private val commands = mutableListOf<Int>()
    private val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IBluetoothEventListener::class.java)) { _, m, args ->
        when (m.name) {
            "onConnection" -> statuses.add(args[1] as Int)
            "onError" -> errors.add((args[1] as BaseError).subCode)
            "onDeviceCommand" -> commands.add((args[1] as CommandBase).opCode)
        }
        null
    } as IBluetoothEventListener

    /**
     * Connects the earphone (at an address of its own: a socket outlives its test) the way the app's SPP channel choice
     * hands a held one over: its classic device, straight over SPP; or, [ble], a new unpaired one over BLE, connected
     * before it is paired (the engine pairs it once its GATT link is up).
     */
    private fun connect(earphone: EarphoneStandIn, address: String, ble: Boolean = false): Pair<BluetoothEngineImpl, BluetoothDeviceExt> {
        val device = earphone.install(address, paired = !ble)
        val engine = BluetoothEngineImpl(RuntimeEnvironment.getApplication(), BluetoothConfig().apply {
            putObject("rcsp.comm.way", 1)
            putBytes("rcsp.ble.virtualAddress", byteArrayOf(1, 2, 3, 4))
        })
        engine.registerEventListener(listener)
        val ext = BluetoothDeviceExt(device, device).apply { setIsDirectlyConnectSpp(!ble); channelType = if (ble) 0 else 1; setIsConnectWithPair(!ble) }
        engine.connectDevice(ext)
        await { statuses.lastOrNull() in listOf(0, 4, 5) }
        return engine to ext
    }

    private fun readConfig(engine: BluetoothEngineImpl, ext: BluetoothDeviceExt, type: Int): ByteArray {
        var reply: GetDeviceConfigCmd? = null
        engine.sendCommandWithCallback(ext, engine.createCommand(ext, 243, GetDeviceConfigParam(intArrayOf(type))), 3000, object : CommandCallback {
            override fun onCommandResponse(device: BluetoothDeviceExt?, cmd: CommandBase?) {
                reply = cmd as GetDeviceConfigCmd
            }

            override fun onErrCode(device: BluetoothDeviceExt?, error: BaseError?) {}
        })
        await { reply != null }
        return reply!!.response.configs.single().value
    }

    /** The engine's timers run on the main looper: its time moves on no faster than the earphone's thread works. */
    private fun await(done: () -> Boolean) = awaitClock(done = done)

    @Test
    fun connectsThroughTheAuthenticationAndReadsAConfig() {
        val earphone = EarphoneStandIn().apply { setConfig(47, byteArrayOf(1)) }
        val (engine, ext) = connect(earphone, "12:34:56:78:9A:C1")
        assertEquals(4, statuses.last())
        assertEquals(3, earphone.authStage)
        assertEquals(listOf(2, 9), earphone.received)
        val linked = engine.connectedDeviceExts.single()
        assertEquals(earphone.productId, linked.productID)

        assertArrayEquals(byteArrayOf(1), readConfig(engine, ext, 47))

        earphone.reportBattery()
        await { 14 in commands }
        earphone.stop()
    }

    @Test
    fun connectsANewEarphoneOverBleGatt() {
        val earphone = EarphoneStandIn().apply { setConfig(47, byteArrayOf(1)) }
        val (engine, ext) = connect(earphone, "12:34:56:78:9A:C3", ble = true)
        assertEquals(4, statuses.last())
        // Authenticated both ways over GATT, then target info, the phone's address, run info and the BLE link chosen;
        // the system paired it on the way and connected its audio.
        assertEquals(3, earphone.authStage)
        assertEquals(listOf(2, 12, 9, 10), earphone.received)
        assertTrue(earphone.classicLinked)
        assertArrayEquals(byteArrayOf(1), readConfig(engine, ext, 47))
        earphone.stop()
    }

    @Test
    fun refusesAnEarphoneThatAnswersWithAnotherKey() {
        val earphone = EarphoneStandIn(linkKey = "another key".toByteArray())
        connect(earphone, "12:34:56:78:9A:C2")
        assertFalse(4 in statuses)
        assertFalse(earphone.authStage == 3)
        assertEquals(listOf(20481), errors.distinct().filter { it == 20481 })
        assertEquals(emptyList<Int>(), earphone.received)
        earphone.stop()
    }
}
