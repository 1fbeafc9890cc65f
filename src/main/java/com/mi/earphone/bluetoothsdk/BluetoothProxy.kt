/*
 * Wraps one shared BluetoothEngine so that the rest of the app can create commands, send them and
 * reply to them. initBluetoothEngine must run first; until then mBluetoothEngine is null, and
 * every call that goes through it quietly returns null, false or -2, or does nothing. The
 * Bluetooth-device methods first pass the isBluetoothPermissionGrantedForS check. sendCommandAsync
 * also refuses to send while another device is in OTA or when the target is not among the
 * connected devices, and it reports both cases through the callback. The V2 methods work with
 * OtherDeviceInfo, skip the permission check, and sendCommandAsyncV2 only sends while
 * UsbDeviceManager reports the MMA socket as connected.
 */
package com.mi.earphone.bluetoothsdk

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import com.mi.earphone.bluetoothsdk.config.BluetoothLoggerProxy
import com.mi.earphone.bluetoothsdk.config.CustomizeCommWayProxy
import com.mi.earphone.bluetoothsdk.config.IBluetoothEngineConfig
import com.mi.earphone.bluetoothsdk.connect.BluetoothConnectManager
import com.mi.earphone.bluetoothsdk.setting.ota.DeviceOtaManager
import com.mi.earphone.bluetoothsdk.usb.UsbDeviceManager
import com.mi.earphone.bluetoothsdk.util.MethodMarker
import com.mi.earphone.bluetoothsdk.util.getRCSPVirtualAddress
import com.mi.earphone.bluetoothsdk.util.isBluetoothPermissionGrantedForS
import com.mi.earphone.bluetoothsdk.util.logd
import com.mi.earphone.bluetoothsdk.util.logi
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt
import com.xiaomi.aivsbluetoothsdk.db.OtherDeviceInfo
import com.xiaomi.aivsbluetoothsdk.impl.BluetoothConfig
import com.xiaomi.aivsbluetoothsdk.impl.BluetoothEngine
import com.xiaomi.aivsbluetoothsdk.interfaces.CommandCallback
import com.xiaomi.aivsbluetoothsdk.interfaces.OtherChannelCommandCallback
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseError
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseParam
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.utils.ByteUtil

class BluetoothProxy {
    /**
     * Stays null until initBluetoothEngine runs; every forwarding method uses a safe call on it.
     */
    var mBluetoothEngine: BluetoothEngine? = null
    var mBluetoothEngineConfig: IBluetoothEngineConfig? = null

    object SingletonHolder {
        val holder = BluetoothProxy()
    }

    companion object {
        /**
         * Every caller gets the same SingletonHolder.holder object, so all of them share one
         * engine and one config.
         */
        val instance: BluetoothProxy = SingletonHolder.holder
    }

    /**
     * 根据type创建对应的Command
     */
    @MethodMarker
    fun createCmdByType(
        deviceExt: BluetoothDeviceExt?, cmdType: Int, baseParam: BaseParam?
    ): CommandBase? {
        // Returns null both when the permission check fails and when the engine is not yet built,
        // so a caller cannot tell the two apart.
        if (isBluetoothPermissionGrantedForS()) {
            return mBluetoothEngine?.createCmdByType(deviceExt, cmdType, baseParam)
        }
        return null
    }

    @MethodMarker
    fun createCmdByType(
        deviceExt: BluetoothDeviceExt?, cmdType: Int, extend: Boolean, baseParam: BaseParam?
    ): CommandBase? {
        if (isBluetoothPermissionGrantedForS()) {
            return mBluetoothEngine?.createCmdByType(deviceExt, cmdType, extend, baseParam)
        }
        return null
    }

    fun createCmdByTypeV2(
        deviceInfo: OtherDeviceInfo?, cmdType: Int, baseParam: BaseParam?
    ): CommandBase? {
        // Unlike the other create methods, this one has no permission check.
        return mBluetoothEngine?.createCmdByType_v2(deviceInfo, cmdType, baseParam)
    }

    /**
     * 初始化
     */
    fun initBluetoothEngine(config: IBluetoothEngineConfig) {
        // A new BluetoothConfig is built on every call, so calling this again replaces the engine
        // and attaches a fresh event listener to the new engine.
        mBluetoothEngineConfig = config
        val bluetoothConfig = BluetoothConfig()
        bluetoothConfig.putObject("rcsp.log.callback", BluetoothLoggerProxy())
        bluetoothConfig.putObject("rcsp.comm.way", 1)
        bluetoothConfig.putObject("rcsp.customized.comm.way", CustomizeCommWayProxy())
        bluetoothConfig.putBytes("rcsp.ble.virtualAddress", getRCSPVirtualAddress())
        mBluetoothEngine = BluetoothEngine(getApplication(), bluetoothConfig)
        mBluetoothEngine?.addEventListener(BluetoothEventListenerImpl())
    }

    fun isBluetoothEnable(): Boolean {
        // Reports false while the engine has not been initialised.
        return mBluetoothEngine?.isBluetoothEnabled ?: false
    }

    @SuppressLint("MissingPermission")
    @MethodMarker
    fun openOrCloseBluetooth(isEnable: Boolean) {
        if (isBluetoothPermissionGrantedForS()) {
            // The NEW_TASK flag is needed because startActivity is called from the application
            // context rather than from an Activity.
            val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            getApplication().startActivity(intent)
        }
    }

    @MethodMarker
    fun sendCommandAsync(
        deviceExt: BluetoothDeviceExt?, cmd: CommandBase?, timeoutMs: Int, callback: CommandCallback?
    ) {
        if(isBluetoothPermissionGrantedForS()) {
            logi("sendCommandAsync: ${ByteUtil.toHexString(cmd?.opCode)}")
            // A null device returns before the callback is invoked, so the caller hears nothing
            // back.
            if (deviceExt == null) return

            val deviceOtaManager = DeviceOtaManager.getInstance()
            // Going by the inline comment, the null argument asks whether any device is in OTA;
            // the second check then lets only that OTA device through.
            if (deviceOtaManager.isOtaing(null)) {//如果有设备在ota，则只能给该设备发送cmd
                if (!deviceOtaManager.isOtaing(deviceExt)) {
                    logd("sendCommandAsync: it not ota device")
                    val baseError = BaseError()
                    // Uses the same code 3 and subCode 60929 as the disconnect error below, so
                    // only the message tells the two cases apart.
                    baseError.code = 3
                    baseError.subCode = 60929
                    baseError.message = "other device is ota"
                    // Falls back to -1 when cmd is null.
                    baseError.opCode = cmd?.opCode ?: -1
                    callback?.onErrCode(deviceExt, baseError)
                    return
                }
            }

            val connectedDevices = BluetoothConnectManager.instance.getConnectDevices()
            // The contains check depends on how BluetoothDeviceExt defines equality; a null or
            // empty list counts as disconnected.
            if (connectedDevices == null || connectedDevices.isEmpty() || !connectedDevices.contains(
                    deviceExt
                )
            ) { //如果在断连上走命令，则返回个错误
                logd("sendCommandAsync: not send cmd in disconnect")
                callback?.let {
                    val error = BaseError(3, 60929, "Device is disconnect.")
                    if(cmd!= null){
                        error.opCode = cmd.opCode
                    }
                    it.onErrCode(deviceExt, error)
                }
                return
            }
            // Reached only when the permission check passes, no other device blocks the send
            // through OTA and the device is in the connected list.
            mBluetoothEngine?.sendCmdAsync(deviceExt, cmd, timeoutMs, callback)
        }
    }

    fun sendCommandAsyncV2(
        deviceInfo: OtherDeviceInfo?, cmd: CommandBase?, timeoutMs: Int, callback: OtherChannelCommandCallback?
    ) {
        logi("sendCommandAsyncV2: ${cmd?.opCode ?: "null"}")
        if (deviceInfo == null) return
        // A closed MMA socket drops the command without telling the callback.
        if(!UsbDeviceManager.isMMASocketConnected){
            logi("sendCommandAsyncV2: mma socket disconnected")
            return
        }
        mBluetoothEngine?.sendCmdAsync_v2(deviceInfo, cmd, timeoutMs, callback)
    }

    @MethodMarker
    fun sendCommandResponse(bluetoothDeviceExt: BluetoothDeviceExt?, cmd: CommandBase) {
        if (isBluetoothPermissionGrantedForS()) {
            // Logs the command name and status before the reply goes out.
            logd("sendCommandResponse: ${cmd.name}, ${cmd.status}")
            mBluetoothEngine?.sendCmdResponse(bluetoothDeviceExt, cmd)
        }
    }

    fun sendCommandResponseV2(deviceInfo: OtherDeviceInfo?, cmd: CommandBase) {
        logd("sendCommandResponseV2: ${cmd.name}, ${cmd.status}")
        mBluetoothEngine?.sendCmdResponse_v2(deviceInfo, cmd)
    }

    fun sendDataToDevice(device: BluetoothDeviceExt?, cmd: CommandBase) {
        logd("sendDataToDevice : cmd = ${cmd.type}")
        mBluetoothEngine?.sendDataCmd(device, cmd)
    }

    fun syncUSBDongleConnectionStatus(deviceInfo: OtherDeviceInfo?, status: Int): Int {
        // Returns -2 for a null device or a missing engine; otherwise it passes on whatever the
        // engine returns.
        if(deviceInfo == null) return -2
        return mBluetoothEngine?.syncUSBDongleConnectionStatus(deviceInfo, status) ?: -2
    }
}
