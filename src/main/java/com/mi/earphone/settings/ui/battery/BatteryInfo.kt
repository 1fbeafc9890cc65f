package com.mi.earphone.settings.ui.battery

/**
 * 耳机盒和左右耳的电量信息
 */
data class BatteryInfo(
    var left: Int = -1,
    var right: Int = -1,
    var box: Int = -1,
    var leftCharging: Boolean = false,
    var rightCharging: Boolean = false,
    var boxCharging: Boolean = false,
)
