package com.xiaomi.fitness.login.region

import android.content.Context
import com.xiaomi.fitness.login.util.LoginUtil

/**
 * Server region for a country code, from the asset region.json.
 */
object CountryRegionMapper {
    fun getRegionByCountry(context: Context, countryCode: String): String? =
        LoginUtil.findRegionByCountry(context, countryCode)

    fun getRegionCode(context: Context, countryCode: String): String? =
        LoginUtil.findRegionByCountry(context, countryCode)
}
