package com.mi.earphone.bluetoothsdk.setting.bean

/**
 * desc   : 耳机电量
 * @property voltage Int
 * @property isCharge Boolean
 */
data class DeviceElectric(
    val voltage: Int,
    val isCharge: Boolean,
    /**
     * 左耳、右耳、充电盒
     */
    val index: Int
)
