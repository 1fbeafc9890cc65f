package com.xiaomi.ai.capability.utils

import java.util.Locale

/**
 * Device region as the global config factory maps it: 0 India, 1 Russia, 2 EEA, anything else the
 * default region. The region property of the system wins over the locale's country.
 */
object RegionUtils {
    private val EEA = setOf(
        "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IS", "IE",
        "IT", "LV", "LI", "LT", "LU", "MT", "NL", "NO", "PL", "PT", "RO", "SK", "SI", "ES", "SE"
    )

    fun getDeviceRegion(): Int {
        val region = SystemProperties.get("ro.miui.region", "").ifEmpty { Locale.getDefault().country }
            .uppercase(Locale.ROOT)
        return when {
            region == "IN" -> 0
            region == "RU" -> 1
            region in EEA -> 2
            else -> -1
        }
    }
}
