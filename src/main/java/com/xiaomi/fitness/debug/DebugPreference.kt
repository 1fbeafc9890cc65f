/*
 * Stores debug settings in the preference file named "debug"; the chosen environment defaults to
 * production.
 */
package com.xiaomi.fitness.debug

import com.xiaomi.fitness.cache.sp.PreferenceSupport
import com.xiaomi.fitness.debug.env.EnvEntry

object DebugPreference:PreferenceSupport() {

    override val spName: String
        get() = "debug"

    var CURRENT_ENV:Int by bindToPreferenceField(default = EnvEntry.PRODUCTION)
}
