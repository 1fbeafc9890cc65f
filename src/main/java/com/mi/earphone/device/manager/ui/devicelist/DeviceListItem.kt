/*
 * Wraps one DeviceEntity as a row of the device list, exposing LiveData for the name, status text,
 * button text and USB flags. create stores the entity and then turns the connection state into a
 * status code. changeConnectStatus writes the status text and the USB flags, and setActive
 * refreshes the button text. The active and connected flags combine into a priority that drives
 * sorting.
 */
package com.mi.earphone.device.manager.ui.devicelist

import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData

import com.mi.earphone.device.manager.R
import com.mi.earphone.device.manager.database.DeviceEntity
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.getInstance
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.extensions.toLiveData

data class DeviceListItem(val url: String, val name: MutableLiveData<String>) :
    Comparable<DeviceListItem> {

    val connectStatusDesc = MutableLiveData<String>()

    val connectStatusBtn = MutableLiveData<String>()

    val isUsbDevice = MutableLiveData<Boolean>()

    val isUsbDeviceConnect = MutableLiveData<Boolean>()

    private var mDevice: DeviceEntity? = null


    private var connectStatus = 0
    private var mIsActive = false

    var lifecycle: Lifecycle? = null

    /**
     * Active adds 2 and connected adds 1, giving 0 to 3; an active, connected item scores 3.
     */
    private val priority: Int
        get() = (if (mIsActive) IS_ACTIVE else 0) + (if (isConnected) IS_CONNECT else 0)

    override fun compareTo(other: DeviceListItem): Int {
        // Sorts in descending priority: against an item of priority 1, an item of priority 3
        // returns -2 and comes first.
        return other.priority - priority
    }

    private fun checkUsbDevice(): Boolean {
        // False when no entity has been set or its deviceInfo is null.
        return mDevice?.deviceInfo?.isUsbDevice() == true
    }

    // 1: connecting, 2 and 4: connected, 0 and 5: disconnected
    fun changeConnectStatus(status: Int) {
        // Stored before the branches so that isConnected, and so setActive, see the new code;
        // codes outside the listed ones change only this field.
        connectStatus = status
        when (status) {
            2,
            4 -> if (checkUsbDevice()) {
                isUsbDeviceConnect.value = true
                connectStatusDesc.value =
                    getString(R.string.device_manager_list_connected_usb)
            } else {
                connectStatusDesc.value = getString(R.string.device_connected)
            }
            0,
            5 -> {
                @StringRes var statusStringResId: Int = R.string.device_disconnected
                // USB devices choose text by whether the cable is still attached. Other devices
                // lose their active state, and setActive then shows the connect button.
                if (checkUsbDevice()) {
                    isUsbDeviceConnect.value = false
                    statusStringResId =
                        if (mDevice?.deviceInfo?.isUsbConnected() == true) {
                            R.string.device_manager_list_disconnected_usb
                        } else {
                            R.string.device_manager_list_usb_detach
                        }
                } else {
                    setActive(false)
                }
                connectStatusDesc.value = getString(statusStringResId)

            }
            1 -> connectStatusDesc.value =
                getString(R.string.device_manager_connecting)
        }
    }

    override fun equals(other: Any?): Boolean {
        // Items are equal only when both have non-null, matching addresses, so an item without an
        // entity never equals anything, itself included.
        return if (mDevice?.address == null || (other as? DeviceListItem)?.address == null) {
            false
        } else {
            mDevice?.address == other.address
        }
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    val isConnected: Boolean
        get() = connectStatus == 2 || connectStatus == 4

    val deviceEntity: DeviceEntity?
        get() = mDevice

    val address: String?
        get() = mDevice?.address

    val vid: Int?
        get() = mDevice?.vid

    val pid: Int?
        get() = mDevice?.pid

    /**
     * The flag is stored for USB devices too, but only non-USB rows get button text. The text
     * follows connectStatus, so calling this after changeConnectStatus keeps the two in line.
     */
    fun setActive(isActive: Boolean) {
        mIsActive = isActive
        if (checkUsbDevice()) {
            isUsbDevice.value = true
            return
        }
        isUsbDevice.value = false
        connectStatusBtn.value =
            if (isConnected) getString(R.string.device_disconnect_device) else getString(R.string.device_connect_device)
    }

    fun setName(name: String?) {
        if (name != null && this.name.value != name) {
            // postValue applies later, so a second call before delivery is still compared against
            // the old value; the entity's showName is updated at once.
            this.name.postValue(name)
            mDevice?.showName = name
        }
    }

    override fun toString(): String {
        return "DeviceListItem(url=$url, name=$name)"
    }

    companion object {
        val defaultIcon = R.drawable.device_default_icon
        private const val IS_ACTIVE = 2
        private const val IS_CONNECT = 1

        fun create(device: DeviceEntity, connected: Boolean): DeviceListItem {
            // Inside apply, mDevice is set first because the USB checks in changeConnectStatus
            // read it.
            return DeviceListItem(device.icon, device.showName.toLiveData()).apply {
                mDevice = device
                changeConnectStatus(
                    if (connected) {
                        4
                    } else {
                        // When not connected, status is 1 if the manager is connecting to a device
                        // with this address, otherwise 0.
                        if (DeviceManager.getInstance().connectingDevice?.address == device.address) {
                            1
                        } else {
                            0
                        }
                    }
                )
            }
        }
    }
}
