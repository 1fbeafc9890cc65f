/*
 * Keeps two persisted upgrade values in the preference store named app_upgrade. Each one is a
 * property delegated to PreferenceSupport, so reading or assigning it goes through that store.
 */
package com.mi.earphone.appupgrade.util

import com.xiaomi.fitness.cache.sp.PreferenceSupport
import com.xiaomi.fitness.cache.sp.TypeToken

object AppUpgradePreference : PreferenceSupport() {
    override val spName: String
        get() = "app_upgrade"

    /**
     * -1 is returned until a version code has been stored.
     */
    var APP_UPGRADE_LAST_VERSION_CODE: Int by bindToPreferenceField(
        Int::class,
        object : TypeToken<Int>() {}.type,
        -1,
        null,
        true
    )

    /**
     * -1L is returned until a show time has been stored.
     */
    var APP_UPGRADE_LAST_SHOW_TIME: Long by bindToPreferenceField(
        Long::class,
        object : TypeToken<Long>() {}.type,
        -1L,
        null,
        true
    )

}
