package com.mi.earphone.login.export

import com.xiaomi.fitness.account.api.bean.CountryInfo
import com.xiaomi.fitness.account.api.bean.RegionBean
import com.xiaomi.fitness.account.api.bean.RegionInfo

/**
 * Declares region and country state with add/remove change listeners, a country list with
 * predicate lookup, and setting the user region with a success callback.
 */
interface RegionManager {

    var currentRegion: String  //非空
    var currentCountry: String //非空


    fun switchRegion(region: String)

    fun getLocalCountry(): String

    fun setLocaleCountry(contry: String)


    fun getCountryList(): List<CountryInfo>

    fun addRegionChangeListener(listener: (String, String) -> Unit)

    fun removeRegionChangeListener(listener: (String, String) -> Unit)


    /**
     * The return type is nullable, so callers must handle the case where no country matches.
     */
    fun findCountry(predicate: (CountryInfo) -> Boolean): CountryInfo?

    fun setUserRegion(info: RegionBean.CountryInfo, success: (RegionInfo) -> Unit)

    companion object {
        const val REGION_IGNORE = "RegionTag:ignore"
    }
}
