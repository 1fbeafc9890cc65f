/*
 * Formats a frequency label, showing values of 1000 and up as truncated thousands, e.g. 1500 as
 * 1K.
 */
package com.mi.earphone.settings.ui.customizedeq.util

fun getDisplayFrequencyStrByIntValue(intValue: Int): String {
    return if (intValue < 1000) {
        "$intValue"           //如果小于1000，直接显示对应数值
    } else {
        "${intValue / 1000}K" //如果大于等于1000,显示K的形式, 比如12000显示为12K
    }
}

const val TAG = "CustomizedEQExt"
