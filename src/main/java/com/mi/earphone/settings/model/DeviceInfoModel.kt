/*
 * Holds the observable state for one device's entry in the settings list: name, icon, background,
 * firmware text and connection text, all exposed as LiveData for the UI. The constructor and
 * onCurDeviceChanged swap the current DeviceModel and repost name and icon. Assigning
 * connectStatus updates deviceStatus and rebuilds connectStateText, and assigning fwVersion
 * reposts the formatted version text. clickConnect starts a connection through DeviceManager,
 * first asking to turn Bluetooth on when it is off. Outside the class, instances come only from
 * the companion's create and default, and default has no device.
 */
package com.mi.earphone.settings.model

import android.bluetooth.BluetoothManager
import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import androidx.lifecycle.MutableLiveData
import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo
import com.mi.earphone.bluetoothsdk.di.IBluetoothConnect
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.R
import com.mi.earphone.settings.export.SettingListItem
import com.mi.earphone.settings.util.getHomeBackgroundUrl
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.extensions.io
import com.xiaomi.fitness.common.log.Logger

class DeviceInfoModel private constructor(deviceModel: DeviceModel?) : SettingListItem(1) {
    var deviceModel: DeviceModel? = deviceModel
        private set

    val deviceName = MutableLiveData<String>()
    val deviceIcon = MutableLiveData<String>()

    val deviceBg = MutableLiveData<String>()
    val defaultIcon: Int = R.drawable.device_default_icon
    val deviceDynamicIcon = MutableLiveData<String>()
    /**
     * The initializer bypasses the setter, so fwVersionText stays null until fwVersion is first
     * assigned.
     */
    var fwVersion = deviceModel?.deviceInfo?.getVersionName()
        set(value) {
            field = value
            fwVersionText.postValue(getString(R.string.device_settings_device_fw_version, value.orEmpty()))
        }
    var model: String? = deviceModel?.salesModel
    var mac: String? = ""
        get() = deviceModel?.address
    private var deviceConnectedFlag: Boolean = false
    private var mainDeviceInfoFlag: Boolean = false
    val deviceStatus = MutableLiveData<Int>()
    val fwVersionText = MutableLiveData<String?>(null)
    var connectStatus: Int = 0
        set(value) {
            field = value
            // This uses setValue, not postValue, so connectStatus must be assigned on the main
            // thread.
            deviceStatus.value = value
            connectStateText.value = when (value) {
                1 -> SpannableString(getString(R.string.device_settings_device_connecting))

                // Statuses 2 and 4 both count as connected; every other value, such as 0, 3 or 5,
                // falls to the disconnected branch below.
                2, 4 -> {
                    SpannableString(
                        getString(
                            if (deviceModel?.deviceInfo?.isUsbDevice() == true) {
                                R.string.device_settings_device_connected_usb
                            } else {
                                R.string.device_settings_device_connected
                            },
                        ),
                    )
                }

                else -> {
                    // USB devices distinguish a still-attached but disconnected device from a
                    // detached one.
                    if (isUsbDevice()) {
                        if (deviceModel?.deviceInfo?.isUsbConnected() == true) {
                            SpannableString(getString(R.string.device_settings_device_disconnected_usb))
                        } else
                            SpannableString(getString(R.string.device_settings_device_usb_detach))
                    } else {
                        val message = getString(R.string.device_settings_device_disconnected)
                        // The underline spans the whole message, from 0 to message.length.
                        SpannableString(message).apply { setSpan(UnderlineSpan(), 0, message.length, 0) }
                    }
                }
            }
        }

    /**
     * Property initializers and init run in textual order, so this must stay below deviceName and
     * deviceIcon, which it posts to.
     */
    init {
        onCurDeviceChanged(deviceModel)
    }

    private fun onDeviceChangedInternal() {
        Logger.i("DeviceInfoModel", "onDeviceChanged ${deviceModel?.address},icon=${deviceModel?.icon}")

        deviceName.postValue(
            (deviceModel?.showName).let {
                // Falls back to the app name when there is no device or it has no showName.
                if (deviceModel == null || it == null) getString(R.string.app_name)
                else it
            },
        )
        deviceIcon.postValue(deviceModel?.icon)
    }

    fun changeDeviceBg(skinId: Int? = null) {
        deviceBg.value = getHomeBackgroundUrl(deviceModel, skinId)
    }

    private fun getCurDeviceExt(): MiEarphoneDeviceInfo? {

        return deviceModel?.deviceInfo
    }

    fun changeDeviceName(name: String?) {
        // Skips null, empty and unchanged names so observers are not notified again for the same
        // value.
        if (name.isNullOrEmpty() || deviceName.value == name) return
        deviceName.value = name
    }

    fun onCurDeviceChanged(deviceModel: DeviceModel?) {
        this.deviceModel = deviceModel
        model = deviceModel?.salesModel
        onDeviceChangedInternal()
    }

    fun setDeviceConnected(isDeviceConnected: Boolean) {
        this.deviceConnectedFlag = isDeviceConnected
    }

    fun clickConnect() {
        if (isUsbDevice()) return
        // Only statuses 0 and 5 start a connection; clicks in any other state do nothing.
        if (connectStatus == 0 || connectStatus == 5) {
            // When Bluetooth is off, this only requests that it be enabled and returns, so the
            // user must click again to connect.
            if (!IBluetoothConnect.getInstance().isBluetoothEnabled()) {
                IBluetoothConnect.getInstance().openOrCloseBle(true)
                return
            }
            deviceModel ?: return
            val deviceExt = getCurDeviceExt()?.mBluetoothDeviceExt
            if (deviceExt != null)
                DeviceManager.getInstance().connect(deviceExt)
            else
                io { // try to create a remote device and then connect to it
                    val bluetoothManager =
                        getApplication().getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
                    val bluetoothAdapter = bluetoothManager?.adapter
                    val bluetoothDevice = bluetoothAdapter?.getRemoteDevice(deviceModel?.address)
                        ?: return@io
                    DeviceManager.getInstance().connect(BluetoothDeviceExt(bluetoothDevice))
                }
        }
    }

    /**
     * This is declared below init, but init does not touch it, so it is null until connectStatus
     * is first assigned.
     */
    val connectStateText = MutableLiveData<SpannableString?>(null)

    fun isDeviceConnected(): Boolean = deviceModel?.isDeviceConnected == true

    fun isUsbDevice(): Boolean = deviceModel?.deviceInfo?.isUsbDevice() == true

    fun setMainDeviceInfo(isMainDeviceInfo: Boolean) {
        this.mainDeviceInfoFlag = isMainDeviceInfo
    }

    fun isMainDeviceInfo(): Boolean = mainDeviceInfoFlag

    companion object {
        fun create(deviceModel: DeviceModel?) = DeviceInfoModel(deviceModel)

        fun default() = DeviceInfoModel(null)
    }
}
