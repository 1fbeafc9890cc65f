package standin

import android.Manifest
import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.Looper
import android.os.ParcelUuid
import org.robolectric.shadow.api.Shadow
import org.robolectric.RuntimeEnvironment
import com.mi.earphone.bluetoothsdk.config.IBluetoothEngineConfig
import com.xiaomi.aivsbluetoothsdk.constant.BluetoothConstant
import androidx.lifecycle.Observer
import com.xiaomi.fitness.common.bus.LiveDataBus
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Puts the stand-in earphone behind Robolectric's Bluetooth shadows: bonded to the phone, held
 * connected by the system (unless it is a new, unpaired one), and answering on each RFCOMM socket the engine opens.
 */
fun EarphoneStandIn.install(address: String = "12:34:56:78:9A:BC", paired: Boolean = true): BluetoothDevice {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(
        Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT
    )
    val manager = app.getSystemService(BluetoothManager::class.java)
    shadowOf(manager.adapter).setEnabled(true)
    val device = manager.adapter.getRemoteDevice(address)
    this.address = address
    shadowOf(device).setName(name)
    // The system's profile proxies, made with its first earphone: the ones it holds already keep their earphones.
    val (a2dp, hfp) = systemProfiles.getOrPut(app) {
        Shadow.newInstanceOf(BluetoothA2dp::class.java) to Shadow.newInstanceOf(BluetoothHeadset::class.java)
    }
    shadowOf(manager.adapter).setProfileProxy(BluetoothProfile.A2DP, a2dp)
    shadowOf(manager.adapter).setProfileProxy(BluetoothProfile.HEADSET, hfp)
    if (paired) {
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED)
        shadowOf(device).setConnected(true)
        shadowOf(manager.adapter).setBondedDevices(manager.adapter.bondedDevices + device)
        shadowOf(manager).addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, device)
        // Its classic audio is up too: it offers A2DP and HFP, and the system's profile proxies hold it connected.
        shadowOf(device).setUuids(arrayOf(ParcelUuid(BluetoothConstant.UUID_A2DP), ParcelUuid(BluetoothConstant.UUID_HFP)))
        shadowOf(a2dp).addDevice(device, BluetoothProfile.STATE_CONNECTED)
        Shadow.extract<ShadowStandInA2dp>(a2dp).activate(device)
        shadowOf(hfp).addConnectedDevice(device)
    } else {
        // A new one, found by its BLE advertisement: a dual-mode device the system knows nothing else of.
        shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_DUAL)
    }
    classicLinked = paired
    offerGatt(device) // in reach: the system's RFCOMM links to it are served by it (ShadowStandInDevice)
    // After a restart (a firmware update's reboot) its audio comes back a moment later, as the active audio device.
    onRestart = { android.os.Handler(Looper.getMainLooper()).postDelayed({ a2dp.connect(device) }, 1000) }
    return device
}

/** The A2DP and HFP proxies of the phone's system, made anew for each test's app. */
private val systemProfiles = java.util.WeakHashMap<android.app.Application, Pair<BluetoothA2dp, BluetoothHeadset>>()

/** The earphone advertises once to every BLE scan the phone runs (as the dual-mode device it is). */
fun EarphoneStandIn.advertise(device: BluetoothDevice, rssi: Int = -50) {
    shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_DUAL)
    val scanner = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager::class.java).adapter.bluetoothLeScanner
    val result = ScanResult(device, ScanRecord.parseFromBytes(advertisement()), rssi, 0L)
    shadowOf(scanner).scanCallbacks.forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result) }
}

/**
 * Runs the main looper until [done] holds, failing after [tries] x 10 ms of real time (30 s at least). Its clock moves
 * on by 10 ms a step only while the earphone link is quiet (the engine's timers, such as its authentication's resend,
 * run on it): no stand-in earphone has unread bytes from the phone and no earphone or engine link thread is running.
 */
fun awaitMain(tries: Int = 3000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + maxOf(30_000L, tries * 10L)
    val looper = shadowOf(Looper.getMainLooper())
    while (true) {
        looper.idle()
        if (done()) return
        if (System.currentTimeMillis() > end) throw AssertionError("timed out")
        Thread.sleep(10)
        if (linkQuiet()) looper.idleFor(Duration.ofMillis(10))
    }
}

private fun linkQuiet(): Boolean = earphonesInReach.values.none { it.hasUnread() } &&
    Thread.getAllStackTraces().keys.none {
        it.state == Thread.State.RUNNABLE && (it.name == "earphone-stand-in" || it.javaClass.name.startsWith("app.bluetooth.") || it.javaClass.name.startsWith("app.protocol."))
    }

/** Runs [action] and returns the first new value on the app's LiveDataBus [key] that [accept]s, waiting as [awaitMain] does. */
fun <T> awaitBus(key: String, cls: Class<T>, accept: (T) -> Boolean = { true }, tries: Int = 3000, action: () -> Unit): T {
    val bus = LiveDataBus.get().with(key, cls)
    val before = bus.value
    var got: T? = null
    val observer = Observer<T> { if (it != null && it !== before && accept(it)) got = it }
    bus.observeForever(observer)
    try {
        action()
        awaitMain(tries) { got != null }
    } finally {
        bus.removeObserver(observer)
    }
    return got!!
}

/** The engine settings the device manager gives: the earphone models [supports] takes (all by default), over SPP. */
class StandInEngineConfig(private val supports: (vid: Int, pid: Int) -> Boolean = { _, _ -> true }) : IBluetoothEngineConfig {
    override fun getConnectChannel(vid: Int, pid: Int) = 1
    override fun getMiuiQuickLinkVersion(vid: Int, pid: Int): Int? = 2
    override fun isSupportShowDevice(vid: Int, pid: Int) = supports(vid, pid)
    override fun getConnectChannelType(vid: Int, pid: Int) = 2
    override fun isFirstBleConnect(address: String) = false
    override fun bluetoothLeAudioInitComplete() {}
    override fun onServiceConnectionStatus(profile: Int, status: Int) {}
}
