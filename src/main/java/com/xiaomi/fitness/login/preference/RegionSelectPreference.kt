/*
 * Stores region and country strings in the "region_pref" file, each empty by default. Three of
 * them are bound together with a key in the older "app_pref_start" file, while CURRENT_COUNTRY and
 * CURRENT_REGION use plain binding. The public accessors wrap the raw fields.
 */
package com.xiaomi.fitness.login.preference

import com.xiaomi.fitness.cache.sp.PreferenceSupport
import java.util.Locale

object RegionSelectPreference : PreferenceSupport() {
    override val spName: String get() {
        return "region_pref"
    }

    var LOCALE_COUNTRY by bindAndMigratePrefer(
        defValue = "",
        bindSpName = "app_pref_start",
        bindKey = "key_locale_country"
    )

    var CURRENT_REGION by bindToPreferenceField(
        ""
    )

    var KEY_CURRENT_REGION by bindAndMigratePrefer(
        defValue = "",
        bindSpName = "app_pref_start",
        bindKey = "key_current_region"
    )

    fun getLocalCountry(): String {
        return LOCALE_COUNTRY
    }

    fun setLocaleCountry(contry: String) {
        LOCALE_COUNTRY = contry
    }

    var currentCountry: String
        get() = CURRENT_COUNTRY
        set(country) {
            CURRENT_COUNTRY = country
        }

    var currentRegion: String
        get() {
            // Locale.US makes the lowercasing independent of the device locale: a stored "CN"
            // reads as "cn", while the stored value keeps its case.
            return KEY_CURRENT_REGION.lowercase(Locale.US)
        }
        set(region) {
            KEY_CURRENT_REGION = region
        }


    var CURRENT_COUNTRY by bindToPreferenceField(
        ""
    )


    var KEY_LOCALE_COUNTRY_BY_IP by bindAndMigratePrefer(
        defValue = "",
        bindSpName = "app_pref_start",
        bindKey = "key_locale_country_by_ip"
    )

    var localeCountryByIP: String
        get() = KEY_LOCALE_COUNTRY_BY_IP
        set(country) {
            KEY_LOCALE_COUNTRY_BY_IP = country
        }

}
