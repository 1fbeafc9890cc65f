/*
 * Preference store named app_pref_start that holds feedback state: whether the privacy toast was
 * shown, and the version last used for a comment prompt. Each property reads and writes through
 * bindToPreferenceField.
 */
package com.xiaomi.fitness.feedback.preference

import com.xiaomi.fitness.cache.sp.PreferenceSupport
import com.xiaomi.fitness.cache.sp.TypeToken

/**
 * 反馈SP
 */
object FeedbackPreference : PreferenceSupport() {
    override val spName: String
        get() = "app_pref_start"

    /**
     * 是否展示过隐私协议toast
     */
    var PREF_PRIVACY_STORAGE_TAG: Boolean by bindToPreferenceField(
        clazz = Boolean::class, type = object : TypeToken<Boolean>() {}.type, default = false, key = null
    )

    /**
     * 上次评论的版本号
     */
    var COMMENT_VERSION: Long by bindToPreferenceField(
        clazz = Long::class, type = object : TypeToken<Long>() {}.type, default = 0L, key = null
    )
}
