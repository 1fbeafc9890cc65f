// Test helper: the phone's Bluetooth system towards a stand-in earphone in reach: it pairs when asked (bond and UUID broadcasts),
// opens RFCOMM links to it, connects its A2DP and makes it the active audio device, as a phone does once the earphone's audio connects.
package standin

import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.BluetoothSocket
import android.content.Intent
import android.os.ParcelUuid
import com.xiaomi.aivsbluetoothsdk.constant.BluetoothConstant
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothA2dp
import org.robolectric.shadows.ShadowBluetoothDevice
import java.io.PipedInputStream
import java.io.PipedOutputStream
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** The stand-in earphones in reach of the phone, by address. */
val earphonesInReach = ConcurrentHashMap<String, EarphoneStandIn>()

@Implements(BluetoothDevice::class)
class ShadowStandInDevice : ShadowBluetoothDevice() {
    /** An earphone in reach pairs: bonded, its services (A2DP, HFP) found, each told by the system's broadcast. */
    @Implementation
    override fun createBond(): Boolean {
        val device = realDevice()
        if (earphonesInReach[device.address] == null) return super.createBond()
        val app = RuntimeEnvironment.getApplication()
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        setBondState(BluetoothDevice.BOND_BONDED)
        shadowOf(adapter).setBondedDevices(adapter.bondedDevices + device)
        val uuids = arrayOf(ParcelUuid(BluetoothConstant.UUID_A2DP), ParcelUuid(BluetoothConstant.UUID_HFP))
        setUuids(uuids)
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, device)
            .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED).putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_BONDING))
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_UUID).putExtra(BluetoothDevice.EXTRA_DEVICE, device).putExtra(BluetoothDevice.EXTRA_UUID, uuids))
        return true
    }

    @Implementation
    override fun createBond(transport: Int): Boolean = createBond()

    /**
     * An RFCOMM socket to an earphone in reach is a new link each time, which the earphone serves. Each write the phone
     * makes reaches the earphone at once, as over the air (a pipe's reader wakes on a flush, else only after a second).
     */
    @Implementation
    override fun createRfcommSocketToServiceRecord(uuid: UUID): BluetoothSocket {
        val earphone = earphonesInReach[realDevice().address] ?: return super.createRfcommSocketToServiceRecord(uuid)
        val socket = Shadow.newInstanceOf(BluetoothSocket::class.java)
        val fromPhone = PipedInputStream(64 * 1024)
        shadowOf(socket).setOutputStream(object : PipedOutputStream(fromPhone) {
            override fun write(b: ByteArray, off: Int, len: Int) = super.write(b, off, len).also { flush() }
        })
        earphone.serve(fromPhone, shadowOf(socket).inputStreamFeeder)
        return socket
    }

    private fun realDevice(): BluetoothDevice = org.robolectric.util.ReflectionHelpers.getField(this, "realBluetoothDevice")
}

@Implements(BluetoothA2dp::class)
class ShadowStandInA2dp : ShadowBluetoothA2dp() {
    /** The system's A2DP connects an earphone in reach (its classic link is then up) and says so by broadcast. */
    @Implementation
    protected fun connect(device: BluetoothDevice): Boolean {
        val earphone = earphonesInReach[device.address] ?: return false
        addDevice(device, BluetoothProfile.STATE_CONNECTED)
        earphone.classicLinked = true
        RuntimeEnvironment.getApplication().sendBroadcast(
            Intent(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_CONNECTED)
                .putExtra(BluetoothProfile.EXTRA_PREVIOUS_STATE, BluetoothProfile.STATE_DISCONNECTED)
        )
        activate(device)
        return true
    }

    /** The connected earphone becomes the phone's active audio device, told by the system's broadcast. */
    fun activate(device: BluetoothDevice) {
        setActiveDevice(device)
        RuntimeEnvironment.getApplication().sendBroadcast(
            Intent("android.bluetooth.a2dp.profile.action.ACTIVE_DEVICE_CHANGED").putExtra(BluetoothDevice.EXTRA_DEVICE, device))
    }
}
