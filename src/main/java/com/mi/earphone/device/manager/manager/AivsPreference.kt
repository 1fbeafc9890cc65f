/*
 * Exposes CURRENT_ENV as an integer stored in the preference file named by spName, which
 * SuperAivsConfigImp reads as its environment.
 */
package com.mi.earphone.device.manager.manager

import com.xiaomi.fitness.cache.sp.PreferenceSupport

object AivsPreference : PreferenceSupport() {

    var CURRENT_ENV: Int by bindToPreferenceField(13)

    override val spName: String
        get() = "aivsdebug"//这段代码定义了一个名为 spName 的属性，该属性的值是一个字符串
}
