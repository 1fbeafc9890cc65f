/*
 * Receives callbacks from the Bluetooth SDK and turns most of them into events on LiveDataBus,
 * each keyed by a string channel name. Bond, SPP, A2DP and system A2DP callbacks are only logged.
 * The connection callback passes events through several filters before posting. It drops devices
 * in update mode, clears the manager's connecting flag, disconnects unsupported devices and hides
 * earphones already held by the USB dongle. Device commands go to a strategy that
 * DeviceCommandFactory picks by opcode. Adapter changes re-initialise the connect manager and
 * close open channels.
 */
package com.mi.earphone.bluetoothsdk

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import com.mi.earphone.bluetoothsdk.connect.BluetoothConnectManager
import com.mi.earphone.bluetoothsdk.constant.OnActiveDeviceChanged
import com.mi.earphone.bluetoothsdk.constant.OnAdapterStatus
import com.mi.earphone.bluetoothsdk.constant.OnBleStatus
import com.mi.earphone.bluetoothsdk.constant.OnConnection
import com.mi.earphone.bluetoothsdk.constant.OnDiscovery
import com.mi.earphone.bluetoothsdk.constant.OnDiscoveryStatus
import com.mi.earphone.bluetoothsdk.constant.OnError
import com.mi.earphone.bluetoothsdk.constant.OnHfpStatus
import com.mi.earphone.bluetoothsdk.constant.OnSystemA2dpStatus
import com.mi.earphone.bluetoothsdk.devicecmd.DeviceCommandFactory
import com.mi.earphone.bluetoothsdk.di.IBluetoothConnect
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.di.instance
import com.mi.earphone.bluetoothsdk.util.logd
import com.mi.earphone.bluetoothsdk.util.logi
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt
import com.xiaomi.aivsbluetoothsdk.interfaces.IBluetoothEventListener
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseError
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.utils.ByteUtil

class BluetoothEventListenerImpl : IBluetoothEventListener {
    override fun onA2dpStatus(device: BluetoothDeviceExt?, status: Int) {
        logd("onA2dpStatus: status = $status,device = $device")
        // The label is used only in the log, and an unknown status gives an empty string.
        val statusStr = when (status) {
            0 -> "A2DP已断开"
            1 -> "A2DP连接中"
            2 -> "A2DP已连接"
            else -> ""
        }
        logd("onA2dpStatus: $statusStr")
    }

    override fun onActiveDeviceChanged(device: BluetoothDevice?) {
        logi("onActiveDeviceChanged : device = $device")
        LiveDataBus.get().with("OnActiveDeviceChanged").value =
            OnActiveDeviceChanged(device)

    }

    override fun onAdapterStatus(bEnabled: Boolean, bHasBle: Boolean) {
        logi("onAdapterStatus  bEnabled= $bEnabled,bHasBle=$bHasBle}")
        // The manager is initialised only when the adapter turns on. Channels are closed on both
        // enable and disable.
        if (bEnabled) {
            BluetoothConnectManager.instance.init()
        }
        LiveDataBus.get().with("OnAdapterStatus").value =
            OnAdapterStatus(bEnabled, bHasBle)
        // A null list skips the loop. Otherwise every device the connect layer reports as
        // connected gets disconnectChannel.
        val devices =  IBluetoothConnect.instance.getConnectedDevices()
        devices?.forEach {
            IBluetoothConnect.instance.disconnectChannel(it)
        }
    }

    override fun onBleStatus(device: BluetoothDeviceExt?, status: Int) {
        logi("onBleStatus: status = $status，device = $device")
        LiveDataBus.get().with("OnBleStatus").value =
            OnBleStatus(device, status)
    }

    override fun onBondStatus(device: BluetoothDeviceExt?, status: Int) {
        logi("onBondStatus: status = $status,device = $device")
        // Bond states 10, 11 and 12 are mapped only for logging, and no event is posted.
        val statusStr = when (status) {
            11 -> "配对中"
            12 -> "配对成功"
            10 -> "配对取消"
            else -> ""
        }
        logi("onBondStatus: $statusStr")
    }

    override fun onConnection(device: BluetoothDeviceExt?, status: Int) {
        // A null device ends the callback with no event and leaves the connecting flag untouched.
        if (device == null) return
        // Update-mode devices are skipped only while Bluetooth is enabled. With Bluetooth off they
        // fall through to the normal handling.
        if (device.isUpdateMode && BluetoothProxy.instance.isBluetoothEnable()) {
            logi("device is in update mode = $device")
            return
        }
        // Statuses 0, 2, 4 and 5 end a connection attempt, so the flag is cleared. Status 1
        // (connecting) and any other value leave it as it was.
        if (status == 2 || status == 0
            || status == 4
            || status == 5){
            BluetoothConnectManager.instance.mIsConnecting = false
        }
        // For the connected states 2 and 4, a missing engine config or an unsupported vendor and
        // product pair triggers a disconnect. The event is still posted below: for example, status
        // 4 on an unsupported device both disconnects and posts OnConnection.
        if (status == 2
            || status == 4
        ) {
            val config = BluetoothProxy.instance.mBluetoothEngineConfig
            if (config == null || !config.isSupportShowDevice(device.vendorID, device.productID)) {
                logi("onConnection : device is not support, need disconnect")
                BluetoothConnectManager.instance.disconnect(device)
            }
        }

        val statusStr = when (status) {
            1 -> "正在连接"
            2 -> "连接成功"
            0 -> "已断开"
            4 -> "已连接"
            5 -> "连接失败"
            else -> ""
        }
        logi("onConnection $statusStr**$device")

        // This check runs after the flag reset and any disconnect, so a dongle-held earphone still
        // has those done but produces no OnConnection event.
        if (BluetoothConnectManager.instance.let {
                it.isAlreadyConnectedByUsb(device)
            }) {
            logi("onConnection filter because earphone already connected by dongle")
            return
        }

        // The raw status is posted together with the device, and observers interpret the value
        // themselves.
        LiveDataBus.get().with("OnConnection").value =
            OnConnection(
                MiEarphoneDeviceInfo(
                    device, status
                )
            )
    }

    override fun onDeviceCommand(device: BluetoothDeviceExt?, cmd: CommandBase?) {
        // When cmd or its opCode is null, -1 is passed to the factory. If the factory returns no
        // strategy, the command is dropped.
        logi("onDeviceCommand: cmdId=" + ByteUtil.toHexString(cmd?.opCode) + ",type=" + cmd?.type + "**device = $device")
        DeviceCommandFactory.getDeviceCommandStrategy(cmd?.opCode ?: -1)?.onDeviceCommand(device, cmd)
    }

    override fun onDeviceData(device: BluetoothDeviceExt?, data: ByteArray?) {
        logd("onDeviceData: device = $device")
    }

    override fun onDeviceVoiceData(device: BluetoothDeviceExt?, data: ByteArray?) {
    }

    override fun onDiscovery(device: BluetoothDeviceExt?) {
        logi("onDiscovery: $device")
        // A null device means the scan list should be cleared. The event is posted with that null
        // device and the channel name as its tag.
        if (device == null) {
            logd("onDiscovery: remove scan list")
            LiveDataBus.get()
                .with("OnDeviceRemoveScanList")
                .setValue(
                    OnDiscovery(
                        device,
                        "OnDeviceRemoveScanList"
                    )
                )
        } else {
            // A device with no bleDevice is dropped without any event.
            if (device.bleDevice == null) {
                logi("onDiscovery : data is error")
                return
            }
            // Scan type 3 sends results to the OnScanRSSIDevice channel instead of OnDiscovery, so
            // only one of the two channels receives each device.
            if (BluetoothConnectManager.instance.mScanType == 3) { //信号强度
                LiveDataBus.get()
                    .with("OnScanRSSIDevice")
                    .setValue(
                        OnDiscovery(
                            device,
                            "OnScanRSSIDevice"
                        )
                    )
            } else {
                LiveDataBus.get()
                    .with("OnDiscovery")
                    .setValue(
                        OnDiscovery(
                            device,
                            "OnDiscovery"
                        )
                    )
            }
        }
    }

    override fun onDiscoveryStatus(bBle: Boolean, bStart: Boolean) {
        logi("onDiscoveryStatus  bBle= $bBle,bStart=$bStart}")
        // The flags are posted as received, covering both BLE and classic scans and both start and
        // stop.
        LiveDataBus.get().with("OnDiscoveryStatus").value = OnDiscoveryStatus(
            bBle,
            bStart
        )
    }

    override fun onError(device: BluetoothDeviceExt?, error: BaseError?) {
        logi("onError : device = $device,error=$error")
        LiveDataBus.get().with("OnError").value = OnError(
            device, error
        )
    }

    override fun onHfpStatus(device: BluetoothDeviceExt?, status: Int) {
        logi("onHfpStatus:status = $status,device = $device")
        // Unlike the other mappings, these labels use the BluetoothProfile state constants. The
        // raw status is posted whatever the label.
        val statusStr = when (status) {
            BluetoothProfile.STATE_DISCONNECTED -> "HFP已断开"
            BluetoothProfile.STATE_CONNECTING -> "HFP连接中"
            BluetoothProfile.STATE_CONNECTED -> "HFP已连接"
            else -> ""
        }
        logi("onHfpStatus: $statusStr")
        LiveDataBus.get().with("OnHfpStatus").value = OnHfpStatus(
            device, status
        )
    }

    override fun onPowerMode(bluetoothDevice: BluetoothDeviceExt?, mode: Int) {

    }

    override fun onServiceConnectionStatus(profile: Int, status: Int) {
        logi("onServiceConnectionStatus : status=$status,profile = $profile")
        // The status is forwarded only when an engine config is set; otherwise it is just logged.
        BluetoothProxy.instance.mBluetoothEngineConfig?.onServiceConnectionStatus(
            profile,
            status
        )
    }

    override fun onSppStatus(device: BluetoothDeviceExt?, status: Int) {
        logi("onSppStatus: status = $status，device = $device")
        // SPP states are only logged. Both 2 and 4 count as connected here, which matches the
        // connection codes above.
        val statusStr = when (status) {
            2 -> "SPP已连接"
            1 -> "SPP正在连接"
            0 -> "SPP已断开"
            5 -> "SPP连接失败"
            4 -> "SPP连接成功"
            else -> ""
        }
        logi("onSppStatus: $statusStr")
    }

    override fun onSystemA2dpStatus(device: BluetoothDevice?, status: Int) {
        logi("onSystemA2dpStatus : status=$status,device = $device")
    }

    override fun onSystemHfpStatus(device: BluetoothDevice?, status: Int) {
        logi("onSystemHfpStatus : status=$status,device = $device")
        // The HFP status and device are posted on the OnSystemA2dpStatus channel, wrapped in an
        // OnSystemA2dpStatus object.
        LiveDataBus.get().with("OnSystemA2dpStatus").value = OnSystemA2dpStatus(
            device, status
        )
    }
}
