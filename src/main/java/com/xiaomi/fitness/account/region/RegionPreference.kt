/*
 * Two boolean preferences, both defaulting to false, bound as delegated properties of a
 * PreferenceSupport singleton whose store name comes from spName.
 */
package com.xiaomi.fitness.account.region

import com.xiaomi.fitness.cache.sp.PreferenceSupport

object RegionPreference : PreferenceSupport() {
    /**
     * Also names a separate store and key as a source; what happens with them is decided in
     * PreferenceSupport.
     */
    var PRIVACY_AGREE by bindAndMigratePrefer(
        default = false,
        srcId = "app_pref",
        srcKey = "pref_privacy_agree"
    )
    var PREF_PRIVACY_EXPERIENCE_TAG by bindToPreferenceField(
        default = false
    )

    override val spName: String
        get() = "app_pref_start"
}
