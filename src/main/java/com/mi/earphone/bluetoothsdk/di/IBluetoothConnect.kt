/*
 * Declares the Bluetooth operations the SDK offers: engine setup, plain and filtered scanning,
 * connection with a pre-check callback, device listings, LE Audio queries, adapter on/off and
 * channel disconnect. Callers get the implementation through the companion's instance extension.
 * Both tryConnect and connect accept a JudgeConnectCallBack, which receives integer status codes.
 */
package com.mi.earphone.bluetoothsdk.di

import android.bluetooth.BluetoothDevice
import com.mi.earphone.bluetoothsdk.config.IBluetoothEngineConfig
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt

interface IBluetoothConnect {
    /**
     * 蓝牙引擎初始化配置
     */
    fun initBluetoothEngine(engine: IBluetoothEngineConfig)

    /**
     * 蓝牙-扫描
     */
    fun scan(timeout: Int)

    /**
     * 蓝牙-停止扫描
     */
    fun stopScan()

    /**
     * Takes the same optional JudgeConnectCallBack as tryConnect, and the signature allows passing
     * null.
     */
    fun connect(deviceExt: BluetoothDeviceExt, callBack: JudgeConnectCallBack?)

    fun isConnecting(): Boolean

    /**
     * Both the parameter and the result are nullable, so callers must handle a null device on
     * either side.
     */
    fun getActiveDevice(deviceExt: BluetoothDeviceExt?): BluetoothDeviceExt?

    fun getConnectedDevices(): List<BluetoothDeviceExt>?

    fun getFoundedDevices(): List<BluetoothDeviceExt>?

    fun getConnectedDevicesA2dp(): List<BluetoothDevice>

    fun getSystemConnectDevice(): List<BluetoothDevice>

    fun isConnectedLeAudio(device: BluetoothDevice?): Boolean

    fun isLeAudio(address: String): Boolean

    /**
     * 蓝牙是否已开启
     */
    fun isBluetoothEnabled(): Boolean

    /**
     * 打开或关闭蓝牙
     */
    fun openOrCloseBle(isEnable: Boolean)

    /**
     * le蓝牙是否初始化完成
     */
    fun isBluetoothLeAudioInitComplete(): Boolean

    /**
     * 尝试断开通道连接
     */
    fun disconnectChannel(deviceExt: BluetoothDeviceExt)

    /**
     * 扫描设备
     */
    fun scan(type: Int, timeout: Int, bBleLowPowerScan: Boolean, rssiThreshold: Int)

    /**
     * 要连接外设的判断条件，具体参见判断条件回调接口定义的四种状态
     */
    fun tryConnect(deviceExt: BluetoothDeviceExt, callBack: JudgeConnectCallBack?)

    /**
     * Connects an LE Audio (LC3) device that the system has just connected.
     */
    fun lc3Connect(deviceExt: BluetoothDeviceExt)

    /**
     * 是否激活
     */
    fun isActive(deviceExt: BluetoothDeviceExt?): Boolean

    /**
     * The status is a plain Int rather than an enum, so the compiler does not restrict it to the
     * four constants below.
     */
    interface JudgeConnectCallBack {

        /**
         * 判断是否可以连接回调接口定义
         * @param status 下列四种状态之一
         */
        fun canConnect(status: Int)

        companion object {
            /**
             * 有设备正在连接
             */
            const val HAS_DEVICE_CONNECTING = 1

            /**
             * 设备已连接
             */
            const val DEVICE_IS_CONNECTED = 2

            /**
             * 可以连接
             */
            const val CAN_CONNECT = 3

            /**
             * 忽略连接
             */
            const val IGNORE_CONNECT = 4
        }
    }

    /**
     * This empty companion exists so BluetoothModule can attach the instance and getInstance
     * extensions to IBluetoothConnect itself.
     */
    companion object
}
