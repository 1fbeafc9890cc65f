/*
 * Stores the continuous dialogue duration and the voice tone in the "xiao_ai_settings"
 * preferences. They default to 10 and to the vendor string that VoiceToneAdapter maps to the honey
 * icon.
 */
package com.mi.earphone.settings.ui.xiaoai

import com.xiaomi.fitness.cache.sp.PreferenceSupport
import com.xiaomi.fitness.cache.sp.TypeToken

object XiaoAiPreference : PreferenceSupport() {
    override val spName get() = "xiao_ai_settings"

    var XIAO_AI_CONTINUOUS_DIALOGUE_DURATION: Int by bindToPreferenceField(
        Int::class,
        object : TypeToken<Int>() {}.type,
        10,
        null,
        true
    )

    var XIAO_AI_VOICE_TONE: String by bindToPreferenceField(
        String::class,
        object : TypeToken<String>() {}.type,
        "XiaoMi_honey_E2E",
        null,
        true
    )

}
