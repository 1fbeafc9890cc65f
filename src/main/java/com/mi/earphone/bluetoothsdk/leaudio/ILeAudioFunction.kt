/*
 * Declares the LE Audio operations an implementation provides: checking whether an address or
 * device is LE Audio or the active device, handling dual-connection mode on connect, and listing
 * connected LE devices.
 */
package com.mi.earphone.bluetoothsdk.leaudio

import android.bluetooth.BluetoothDevice
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt

interface ILeAudioFunction {
    /**
     * 设备是否是LeAudio 设备
     */
    fun isLeAudio(address: String?):Boolean;

    /**
     * 是否是蓝牙激活设备
     */
    fun isLeAudioActiveDevice(device: BluetoothDevice?) : Boolean;

    /**
     * 处理 LeAudio 连接上的 双连接模式
     */
    fun handleDualDevice(connectBluetoothExt: BluetoothDeviceExt) : Boolean;

    /**
     * 获取已经连接的LE 设备列表
     */
    fun getConnectLeDevice() : List<BluetoothDevice>?;
}
