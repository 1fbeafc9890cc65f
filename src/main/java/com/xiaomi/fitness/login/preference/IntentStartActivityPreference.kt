/*
 * Persists one Boolean flag, false by default, in the "app_pref_intent_start_app" preference file
 * and exposes it through a plain read-write property.
 */
package com.xiaomi.fitness.login.preference

import com.xiaomi.fitness.cache.sp.PreferenceSupport

object IntentStartActivityPreference : PreferenceSupport() {
    override val spName: String get() {
        return "app_pref_intent_start_app"
    }

    var INTETNT_START_APP by bindToPreferenceField<Boolean>(
        false
    )



    var intentStartApp: Boolean
        get() = INTETNT_START_APP
        set(selectMode) {
            INTETNT_START_APP = selectMode
        }


}
