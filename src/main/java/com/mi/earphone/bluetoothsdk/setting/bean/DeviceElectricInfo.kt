/*
 * Reads battery levels from a target-info reply: each byte of mulQuantity becomes a DeviceElectric
 * holding its charging flag, level and position, and 0xFF entries are dropped but still use up a
 * position. The error and device info are only held and returned.
 */
package com.mi.earphone.bluetoothsdk.setting.bean

import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseError
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.GetTargetInfoResponse
import com.xiaomi.fitness.common.extensions.add
import com.xiaomi.fitness.common.log.Logger

/**
 * desc   : 耳机电量信息类
 */
class DeviceElectricInfo(
    private val mBaseError: BaseError?,
    var miEarphoneDeviceInfo: MiEarphoneDeviceInfo?
) {

    /**
     * Only parseList fills it and nothing clears it, so parsing twice appends a second set.
     */
    private val mElectricList = mutableListOf<DeviceElectric>()

    fun getError(): BaseError? {
        return mBaseError
    }

    fun getInfoList(): List<DeviceElectric> {
        return mElectricList
    }

    fun getDeviceInfo(): MiEarphoneDeviceInfo? {
        return miEarphoneDeviceInfo
    }

    /** Property forms of the getters above. */
    val infoList: List<DeviceElectric> @JvmName("infoListValue") get() = mElectricList
    /**
     * JvmName renames these getters, which would otherwise compile to getInfoList and
     * getDeviceInfo and clash with the functions above.
     */
    val deviceInfo: MiEarphoneDeviceInfo? @JvmName("deviceInfoValue") get() = miEarphoneDeviceInfo

    fun parseList(reply: GetTargetInfoResponse?) {
        if (reply == null) return

        parseList(reply.mulQuantity)
    }

    fun parseList(quantityArray: IntArray?) {
        val array = quantityArray ?: return
        var index = 0
        for (value in array) {
            Logger.i("DeviceElectricInfo", "parseList index=$index value=$value")
            // 0xFF marks a missing battery entry
            if (value != 0xFF) {
                // High bit is the charging flag, low 7 bits the level: 0xE4 gives true and 100,
                // 0x32 gives false and 50.
                val isCharge = value and 0x80 != 0
                val voltage = value and 0x7F
                val electric = DeviceElectric(voltage, isCharge, index)
                mElectricList.add(electric)
            }
            // Index advances even for a skipped 0xFF, so in [0x32, 0xFF, 0x40] the last entry
            // keeps index 2.
            index++
        }

    }

    fun electricInfo(): String {
        val builder = StringBuilder()
        if (mElectricList.isEmpty()) {
            builder.append("null")
        } else {
            for (info in mElectricList) {
                builder.append(info).append(",")
            }
        }
        return builder.toString()
    }
}
