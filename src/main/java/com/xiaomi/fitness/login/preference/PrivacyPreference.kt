/*
 * Holds privacy-consent state in three parts. The agree timestamp is bound together with a key in
 * the older "app_pref" file. The dialog-finished flag shares the "app_pref_start" file with
 * ModePreference. The agree tag reads and writes RegionPreference.PRIVACY_AGREE. Setting
 * privacyDialogFinished stores the value and then calls each registered listener with it, in
 * registration order.
 */
package com.xiaomi.fitness.login.preference

import com.xiaomi.fitness.account.region.RegionPreference
import com.xiaomi.fitness.cache.sp.PreferenceSupport

object PrivacyPreference : PreferenceSupport() {
    private val showPrivacyFinishedListener = mutableListOf<(Boolean) -> Unit>()
    override val spName: String get() {
        return "app_pref_start"
    }

    var PREF_PRIVACY_AGREE_TIME by bindAndMigratePrefer<Long>(
        0L,
        bindSpName = "app_pref",
        bindKey = "pref_privacy_agree_time"
    )

    var privacyAgreeTime: Long
        get() = PREF_PRIVACY_AGREE_TIME
        set(time) {
            PREF_PRIVACY_AGREE_TIME = time
        }

    var KEY_SHOW_PRIVACY_DIALOG_FINISHED by bindToPreferenceField<Boolean>(
        false
    )

    var privacyDialogFinished: Boolean
        get() = KEY_SHOW_PRIVACY_DIALOG_FINISHED
        set(finished) {
            KEY_SHOW_PRIVACY_DIALOG_FINISHED = finished
            showPrivacyFinishedListener.forEach {
                it.invoke(finished)
            }
        }

    var mOldFinished:Boolean? = false



    /**
     * The same lambda instance is registered only once, and removing it later needs that same
     * reference.
     */
    fun addPrivacyDialogFinishedListener(listener: (Boolean) -> Unit) {
        if (showPrivacyFinishedListener.contains(listener)) {
            return
        }
        showPrivacyFinishedListener.add(listener)
    }

    fun removePrivacyDialogFinishedListener(listener: (Boolean) -> Unit) {
        showPrivacyFinishedListener.remove(listener)
    }

    /**
     * Kept in RegionPreference rather than in this object's file.
     */
    var privacyAgreeTag: Boolean
        get() = RegionPreference.PRIVACY_AGREE
        set(agree) {
        RegionPreference.PRIVACY_AGREE = agree
    }
}
