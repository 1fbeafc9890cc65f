/*
 * Injectable singleton that implements IBluetoothConnect by forwarding each call. Adapter state
 * and engine setup go to BluetoothProxy. Scanning, connecting and device queries go to
 * BluetoothConnectManager. It holds no state of its own. initBluetoothEngine is where the engine
 * config is handed over and the connection, USB and big-data transfer parts are started.
 */
package com.mi.earphone.bluetoothsdk.connect

import android.bluetooth.BluetoothDevice
import com.mi.earphone.bluetoothsdk.BluetoothProxy
import com.mi.earphone.bluetoothsdk.config.IBluetoothEngineConfig
import com.mi.earphone.bluetoothsdk.di.IBluetoothConnect
import com.mi.earphone.bluetoothsdk.setting.bigdata.BigDataTransferManager
import com.mi.earphone.bluetoothsdk.usb.UsbDeviceManager
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BluetoothConnectImpl @Inject constructor() : IBluetoothConnect {
    /**
     * The config goes to BluetoothProxy before BluetoothConnectManager.init, the USB setup and the
     * big-data step. The last step only touches BigDataTransferManager.instance.
     */
    override fun initBluetoothEngine(engine: IBluetoothEngineConfig) {
        //初始化蓝牙引擎
        BluetoothProxy.instance.initBluetoothEngine(engine)
        //初始化连接
        BluetoothConnectManager.instance.init()
        //初始化Usb
        UsbDeviceManager.initUsb()
        //初始化大数据传输
        BigDataTransferManager.instance
    }

    override fun isBluetoothEnabled(): Boolean = BluetoothProxy.instance.isBluetoothEnable()
    override fun openOrCloseBle(isEnable: Boolean) =
        BluetoothProxy.instance.openOrCloseBluetooth(isEnable)

    override fun isBluetoothLeAudioInitComplete(): Boolean = BluetoothConnectManager.instance.isBluetoothLeAudioInitComplete()
    /**
     * This overload takes only a timeout and returns Unit. The four-argument overload passes scan
     * type, low-power BLE mode and RSSI threshold through unchanged.
     */
    override fun scan(timeout: Int) { BluetoothConnectManager.instance.scan(timeout) }
    override fun stopScan() = BluetoothConnectManager.instance.stopScan()
    override fun scan(
        type: Int,
        timeout: Int,
        bBleLowPowerScan: Boolean,
        rssiThreshold: Int
    ) { BluetoothConnectManager.instance
        .scan(type, timeout, bBleLowPowerScan, rssiThreshold) }

    override fun getFoundedDevices(): List<BluetoothDeviceExt>? = BluetoothConnectManager.instance.getFoundedDevices()

    override fun connect(
        deviceExt: BluetoothDeviceExt,
        callBack: IBluetoothConnect.JudgeConnectCallBack?,
    ) {
        BluetoothConnectManager.instance.connectNormal(deviceExt, callBack)
    }

    /**
     * Goes through tryToConnect rather than connectNormal, with the callback passed on as given.
     */
    override fun tryConnect(
        deviceExt: BluetoothDeviceExt,
        callBack: IBluetoothConnect.JudgeConnectCallBack?
    ) {
        BluetoothConnectManager.instance.tryToConnect(deviceExt, callBack)
    }

    /**
     * Takes the same connectNormal path as connect, but with a null callback, so the caller hears
     * nothing back through JudgeConnectCallBack.
     */
    override fun lc3Connect(deviceExt: BluetoothDeviceExt) {
        BluetoothConnectManager.instance.connectNormal(deviceExt, null)
    }

    override fun disconnectChannel(deviceExt: BluetoothDeviceExt) {
        BluetoothConnectManager.instance.disconnectChannel(deviceExt)
    }

    override fun isConnecting(): Boolean = BluetoothConnectManager.instance.isConnecting()

    override fun getConnectedDevices(): List<BluetoothDeviceExt>? = BluetoothConnectManager.instance.getConnectDevices()

    override fun getConnectedDevicesA2dp(): List<BluetoothDevice> = BluetoothConnectManager.instance.getConnectedDevicesA2dp()

    override fun isLeAudio(address: String): Boolean = BluetoothConnectManager.instance.isLeAudio(address)

    /**
     * Delegates to isLeAudioActiveDevice, so the answer concerns the active LE Audio device.
     */
    override fun isConnectedLeAudio(device: BluetoothDevice?): Boolean = BluetoothConnectManager.instance.isLeAudioActiveDevice(device)

    /**
     * 选中的设备
     */
    override fun getActiveDevice(deviceExt: BluetoothDeviceExt?): BluetoothDeviceExt? = BluetoothConnectManager.instance.getActiveDevice4AllVersion(deviceExt)
    override fun isActive(deviceExt: BluetoothDeviceExt?): Boolean = BluetoothConnectManager.instance.isDeviceActive(deviceExt)

    override fun getSystemConnectDevice(): List<BluetoothDevice> = BluetoothConnectManager.instance.getSystemConnectBtDevices()
}
