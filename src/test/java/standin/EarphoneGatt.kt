// Test helper: the stand-in earphone's BLE GATT side behind Robolectric's GATT shadows (connection, its service, phone writes in, notifications out).
package standin

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.os.Handler
import android.os.Looper
import com.xiaomi.aivsbluetoothsdk.constant.BluetoothConstant
import org.robolectric.Shadows.shadowOf

/**
 * The earphone takes each GATT connection the phone opens to [device]: the link comes up, offers its RCSP service,
 * hands the phone's writes to the stand-in and sends its answers as notifications once the phone has turned them on.
 */
fun EarphoneStandIn.offerGatt(device: BluetoothDevice) {
    earphonesInReach[device.address] = this
    shadowOf(device).setGattConnectionInterceptor { gatt ->
        val link = shadowOf(gatt)
        val service = gattService()
        val notifier = service.getCharacteristic(BluetoothConstant.UUID_NOTIFICATION)
        link.addDiscoverableService(service)
        link.allowCharacteristicNotification(notifier)
        val phone = link.gattCallback
        val write = serveGatt { value ->
            if (notifier.getDescriptor(BluetoothConstant.UUID_CONFIG).value contentEquals BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE) {
                notifier.value = value
                phone.onCharacteristicChanged(gatt, notifier, value)
            }
        }
        link.setGattCallback(object : BluetoothGattCallback() {
            override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) =
                phone.onConnectionStateChange(gatt, status, newState)

            override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = phone.onServicesDiscovered(gatt, status)

            override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) =
                phone.onDescriptorWrite(gatt, descriptor, status)

            override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
                if (status == BluetoothGatt.GATT_SUCCESS) this@offerGatt.mtu = mtu
                phone.onMtuChanged(gatt, mtu, status)
            }

            override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
                if (characteristic.uuid == BluetoothConstant.UUID_WRITE) write(characteristic.value)
                phone.onCharacteristicWrite(gatt, characteristic, status)
            }
        })
        // The link comes up after connectGatt has returned, as the system's callback does.
        Handler(Looper.getMainLooper()).post { link.notifyConnection(device.address) }
    }
}
