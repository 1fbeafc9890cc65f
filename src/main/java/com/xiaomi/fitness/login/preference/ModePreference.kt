/*
 * Stores start-up state in the "app_pref_start" file: a selected mode (default -1), a
 * welcome-finished flag and a token refresh timestamp (default 0). Writes through selectMode
 * notify the registered listeners, but assigning SELECT_MODE directly does not.
 */
package com.xiaomi.fitness.login.preference

import com.xiaomi.fitness.cache.sp.PreferenceSupport

object ModePreference : PreferenceSupport() {
    private val selectModeListener = mutableListOf<(Int) -> Unit>()

    var SELECT_MODE by bindToPreferenceField<Int>(
        -1
    )

    /**
     * A listener already in the list, compared by equals, is not added again, so each lambda
     * instance runs once per change.
     */
    fun addSelectModeListener(listener: (Int) -> Unit) {
        if (!selectModeListener.contains(listener)) {
            selectModeListener.add(listener)
        }
    }

    override val spName: String get() {
        return "app_pref_start"
    }

    var WELCOME_FINISH by bindToPreferenceField<Boolean>(
        false
    )

    var selectMode: Int
        get() = SELECT_MODE
        set(selectMode) {
            SELECT_MODE = selectMode
            selectModeListener.forEach {
                it.invoke(selectMode)
            }
        }

    var TOKEN_REFRESH_TIME by bindToPreferenceField<Long>(
        0L
    )

    val tokenRefreshRecordTime: Long
        get() = TOKEN_REFRESH_TIME

    fun setTokenRefreshTime(time: Long) {
        TOKEN_REFRESH_TIME = time
    }

    var welcomeFinish: Boolean
        get() = WELCOME_FINISH
        set(selectMode) {
            WELCOME_FINISH = selectMode
        }

}
