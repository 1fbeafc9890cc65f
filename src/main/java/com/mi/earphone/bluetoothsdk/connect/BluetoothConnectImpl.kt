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
     * The engine config must be set before the connection manager starts, as later steps read it
     * through BluetoothProxy.
     */
    override fun initBluetoothEngine(engine: IBluetoothEngineConfig) {
        //初始化蓝牙引擎
        BluetoothProxy.instance.initBluetoothEngine(engine)
        //初始化连接
        BluetoothConnectManager.getInstance().init()
        //初始化Usb
        UsbDeviceManager.initUsb()
        //初始化大数据传输
        BigDataTransferManager.getInstance()
    }

    override fun isBluetoothEnabled(): Boolean = BluetoothProxy.instance.isBluetoothEnable
    override fun openOrCloseBle(isEnable: Boolean) =
        BluetoothProxy.instance.openOrCloseBluetooth(isEnable)

    override fun isBluetoothLeAudioInitComplete(): Boolean = BluetoothConnectManager.getInstance().isBluetoothLeAudioInitComplete
    override fun scan(timeout: Int) = BluetoothConnectManager.getInstance().scan(timeout)
    override fun stopScan() = BluetoothConnectManager.getInstance().stopScan()
    override fun scan(
        type: Int,
        timeout: Int,
        bBleLowPowerScan: Boolean,
        rssiThreshold: Int
    ) = BluetoothConnectManager.getInstance()
        .scan(type, timeout, bBleLowPowerScan, rssiThreshold)

    override fun getFoundedDevices(): MutableList<BluetoothDeviceExt>? = BluetoothConnectManager.getInstance().foundedDevices

    override fun connect(
        deviceExt: BluetoothDeviceExt,
        callBack: IBluetoothConnect.JudgeConnectCallBack?,
    ) {
        // Normal connect goes straight to the manager; tryConnect uses the manager's tryToConnect
        // path instead.
        BluetoothConnectManager.getInstance().connectNormal(deviceExt, callBack)
    }

    override fun tryConnect(
        deviceExt: BluetoothDeviceExt,
        callBack: IBluetoothConnect.JudgeConnectCallBack?
    ) {
        BluetoothConnectManager.getInstance().tryToConnect(deviceExt, callBack)
    }

    override fun disconnectChannel(deviceExt: BluetoothDeviceExt) {
        BluetoothConnectManager.getInstance().disconnectChannel(deviceExt)
    }

    override fun isConnecting(): Boolean = BluetoothConnectManager.getInstance().isConnecting

    override fun getConnectedDevices(): MutableList<BluetoothDeviceExt>? = BluetoothConnectManager.getInstance().connectDevices

    override fun getConnectedDevicesA2dp(): MutableList<BluetoothDevice> = BluetoothConnectManager.getInstance().connectedDevicesA2dp

    override fun isLeAudio(address: String): Boolean = BluetoothConnectManager.getInstance().isLeAudio(address)

    override fun isConnectedLeAudio(device: BluetoothDevice?): Boolean = BluetoothConnectManager.getInstance().isLeAudioActiveDevice(device)

    /**
     * 选中的设备
     */
    override fun getActiveDevice(deviceExt: BluetoothDeviceExt?): BluetoothDeviceExt? = BluetoothConnectManager.getInstance().getActiveDevice4AllVersion(deviceExt)
    override fun isActive(deviceExt: BluetoothDeviceExt?): Boolean = BluetoothConnectManager.getInstance().isDeviceActive(deviceExt)

    override fun getSystemConnectDevice(): MutableList<BluetoothDevice> = BluetoothConnectManager.getInstance().systemConnectBtDevices
}
