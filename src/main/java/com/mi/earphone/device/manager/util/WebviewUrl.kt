/*
 * Builds the web page addresses for the add-device guide and the device reset page, passing the
 * model and the current locale as query parameters.
 */
package com.mi.earphone.device.manager.util

import com.xiaomi.fitness.common.utils.LocaleUtil

/**
 * 获取添加设备页面的H5地址
 */
fun getAddDeviceUrl(model: String): String {
    return "https://watch.earbuds.example/html/earphone_add_device_guide/index.html?model=${model}&locale=${LocaleUtil.getCurrentLocale()}"
}

/**
 * 获取设备重置的H5地址
 */
fun getDeviceResetUrl(model: String): String {
    return "https://watch.earbuds.example/html/earphone_reset/index.html?model=${model}&locale=${LocaleUtil.getCurrentLocale()}"
}
