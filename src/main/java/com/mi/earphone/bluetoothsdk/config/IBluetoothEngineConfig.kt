/*
 * Host-supplied configuration that the Bluetooth layer queries by vendor and product ID and
 * address, and notifies of LE Audio init and profile connection status.
 */
package com.mi.earphone.bluetoothsdk.config

interface IBluetoothEngineConfig {
    /**
     * 获取使用哪条通道去连接设备
     */
    fun getConnectChannel(vid: Int, pid: Int): Int

    /**
     * Miui Quick Link版本
     * null表示未读取到
     */
    fun getMiuiQuickLinkVersion(vid: Int, pid: Int): Int?

    fun isSupportShowDevice(vid: Int, pid: Int): Boolean

    //设置连接方式是BLE还是SSP BLE
    fun getConnectChannelType(vid: Int, pid: Int): Int

    fun isFirstBleConnect(address: String): Boolean

    //BLE Audio 初始化完成回调
    fun bluetoothLeAudioInitComplete()

    //蓝牙profile连接状态
    fun onServiceConnectionStatus(profile: Int,status: Int)
}
