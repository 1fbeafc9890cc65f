/*
 * Receives callbacks from the SDK's other-channel listener for the USB dongle. Connection changes
 * are logged and passed on to UsbDeviceManager.socketOnConnection. Each incoming device command is
 * routed by its opCode to a strategy from DeviceCommandFactoryV2. Raw data, voice data and error
 * callbacks are left empty, so those events are dropped here.
 */
package com.mi.earphone.bluetoothsdk.usb

import com.mi.earphone.bluetoothsdk.usb.cmdv2.DeviceCommandFactoryV2
import com.xiaomi.aivsbluetoothsdk.db.OtherDeviceInfo
import com.xiaomi.aivsbluetoothsdk.interfaces.IOtherChannelEventListener
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseError
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase

class UsbEventListenerImpl : IOtherChannelEventListener {
    override fun onConnection(deviceInfo: OtherDeviceInfo?, status: Int) {
        // Status codes 0, 1, 2, 4 and 5 get a readable label in the log, and any other code logs
        // an empty label.
        usbLogi(
            "dongle connected: status=" + (if (status == 0) "已断开" else if (status == 1) "正在连接" else if (status == 2) "连接成功" else if (status == 4) "已连接" else if (status == 5) "连接失败" else "") + "**device =" + deviceInfo
        )
        UsbDeviceManager.socketOnConnection(deviceInfo, status)
    }

    override fun onDeviceData(deviceInfo: OtherDeviceInfo?, byteArray: ByteArray?) {
    }

    override fun onDeviceCommand(deviceInfo: OtherDeviceInfo?, cmd: CommandBase?) {
        val cmdId = cmd?.opCode
        usbLogi("onDeviceCommand: device = " + deviceInfo + "**cmdId=" + cmdId)
        // A null command is looked up as opCode -1, and when the factory returns null the command
        // is dropped with no reply.
        val deviceCommandStrategy = DeviceCommandFactoryV2.getDeviceCommandStrategy(cmd?.opCode?:-1)
        deviceCommandStrategy?.onDeviceCommand(deviceInfo, cmd)
    }

    override fun onDeviceVoiceData(deviceInfo: OtherDeviceInfo?, byteArray: ByteArray?) {
    }

    override fun onError(deviceInfo: OtherDeviceInfo?, error: BaseError?) {
    }
}
