/*
 * Holds one candidate device's BluetoothDeviceExt plus three flags (SPP direct, BLE needed, in
 * history), and orders instances so the highest combined priority sorts first. The flags are
 * packed into a bit mask, and priority is recomputed on every comparison, so setters may change
 * the order after creation. SPP direct weighs 4, BLE 2 and history 1, so SPP direct alone outranks
 * BLE plus history.
 */
package com.mi.earphone.device.manager.sync

import android.bluetooth.BluetoothDevice
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt

/**
 * 用来保存设备评分信息的数据类，因为一个设备对应多种信息，所以需要专门用类保存才能排序
 */
class DeviceSyncInfo : Comparable<DeviceSyncInfo> {
    /**
     * 是否是在历史设备表中的设备
     */
    private var mIsHistoryConnect = false

    /**
     * 是否直接连接spp
     */
    private var mIsSppDirectly = false

    /**
     * 是否需要连接ble
     */
    private var mIsConnectBle = false
    var bluetoothDeviceExt: BluetoothDeviceExt? = null
        private set

    /**
     * Leaves every flag false and the device null, so priority starts at 0.
     */
    constructor() {}

    /**
     * @param isSppDirectly 是否直接连接spp
     * @param isConnectBle 是否需要连接ble
     * */
    constructor(isSppDirectly: Boolean, isConnectBle: Boolean, bluetoothDeviceExt: BluetoothDeviceExt?) {
        mIsSppDirectly = isSppDirectly
        mIsConnectBle = isConnectBle
        this.bluetoothDeviceExt = bluetoothDeviceExt
    }

    // 优先级高的排在前面
    override operator fun compareTo(other: DeviceSyncInfo): Int {
        // Subtracting this from other gives descending order: with this at SPP+history=5 and other
        // at BLE+history=3, the result is 3-5=-2, so this sorts first. Priorities stay within
        // 0..7, so the subtraction cannot overflow.
        return other.priority - priority
    }

    private val priority: Int
        get() {
            var res = 0
            // Each flag ORs in its own bit, so all three set gives 7.
            if (isSppDirectly) res = res or IS_SPP_DIRECTLY
            if (isConnectBle) res = res or IS_BLE_CONNECT
            if (isHistroyConnect) res = res or IS_IN_HISTORY
            return res
        }

    fun setBluetoothDevice(bluetoothDevice: BluetoothDevice) {
        // Replaces any extension passed to the constructor with a fresh wrapper around this
        // device.
        bluetoothDeviceExt = BluetoothDeviceExt(bluetoothDevice)
    }

    private val isHistroyConnect: Boolean
        get() = mIsHistoryConnect

    /**
     * The history flag can only be set here; neither constructor sets it.
     */
    fun setHistroy(isHistroy: Boolean) {
        mIsHistoryConnect = isHistroy
    }

    val isConnectBle: Boolean
        get() = mIsConnectBle

    fun setBleConnect(isConnectBle: Boolean) {
        mIsConnectBle = isConnectBle
    }

    val isSppDirectly: Boolean
        get() = mIsSppDirectly

    fun setSppDirectly(isSppDirectly: Boolean) {
        mIsSppDirectly = isSppDirectly
    }

    override fun toString(): String {
        val msg = StringBuilder()
        msg.append("mIsSppDirectly=").append(isSppDirectly).append("*mIsConnectBle=")
            .append(isConnectBle).append("*mIsHistoryConnect=").append(isHistroyConnect)
            .append(
                "*mPriority=").append(priority).append(
                "**deviceExt=").append(
                bluetoothDeviceExt)
        return msg.toString()
    }

    companion object {
        /**
         * Distinct powers of two keep the flags from colliding in the mask.
         */
        private const val IS_SPP_DIRECTLY = 4
        private const val IS_BLE_CONNECT = 2
        private const val IS_IN_HISTORY = 1
    }
}
