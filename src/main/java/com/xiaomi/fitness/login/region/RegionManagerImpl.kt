/*
 * Keeps the user's region and country in RegionSelectPreference and builds a locale-aware list of
 * selectable countries from a fixed code table. getCountryList resolves each code to a localized
 * string resource, falls back to the raw code when no resource exists, sorts the result by pinyin
 * and caches it until the app locale changes. Region changes reach callers only through a
 * preference listener registered at construction, so writes through currentRegion or switchRegion
 * notify every registered listener with the old and new region.
 */
package com.xiaomi.fitness.login.region

import com.mi.earphone.login.export.RegionManager
import com.xiaomi.fitness.account.R
import com.xiaomi.fitness.account.api.bean.CountryInfo
import com.xiaomi.fitness.account.api.bean.RegionBean
import com.xiaomi.fitness.account.api.bean.RegionInfo
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.extensions.toastShort
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.LocaleUtil
import com.xiaomi.fitness.common.utils.PinyinUtil
import com.xiaomi.fitness.login.preference.RegionSelectPreference
import com.xiaomi.fitness.login.request.RegionRequest
import java.util.concurrent.CopyOnWriteArraySet
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RegionManagerImpl @Inject constructor(): RegionManager {
    /**
     * Order here does not matter for display, because getCountryList sorts the built list by
     * pinyin; each entry is looked up as the resource name "country_or_region_" plus the code.
     */
    private val countries = arrayOf(
        "EE",
        "AT",
        "IE",
        "AU",
        "EG",
        "OM",
        "AE",
        "PL",
        "BG",
        "PK",
        "BR",
        "BY",
        "BE",
        "PE",
        "DE",
        "DK",
        "RU",
        "FR",
        "FI",
        "PH",
        "KR",
        "NL",
        "CA",
        "CZ",
        "HR",
        "KE",
        "QA",
        "LT",
        "LV",
        "LU",
        "MT",
        "MX",
        "MY",
        "MM",
        "MA",
        "NO",
        "NG",
        "PT",
        "SE",
        "CH",
        "JP",
        "SK",
        "SI",
        "CY",
        "SA",
        "TH",
        "TR",
        "UA",
        "HU",
        "GR",
        "SG",
        "ES",
        "NZ",
        "GB",
        "IN",
        "IT",
        "ID",
        "IL",
        "VN",
        "IQ",
        "HK",
        "CN",
        "TW",
        "CL",
        "RO",
        "PA",
        "CO",
        "ZA",
        "JO",
        "LA",
        "KH",
        "UY",
        "EC",
        "IS",
        "LI",
        "KZ",
        "KW",
        "CR",
        "PY",
        "MO",
        "BH",
        "KG",
        "LB",
        "BD",
        "NP",
        "RS",
        "LK",
        "BN",
        "UZ",
        "AL",
        "DZ",
        "AR",
        "AZ",
        "AO",
        "PNG",
        "BA",
        "BW",
        "DM",
        "ME",
        "GH",
        "LY",
        "MK",
        "MD",
        "MZ",
        "SO",
        "TZ",
        "TN",
        "GT",
        "UGX",
        "ZM",
        "CI",
        "TJ"
    )

    @Inject
    lateinit var mRegionRequest: RegionRequest

    private var mCountryList: MutableList<CountryInfo>? = null
    /**
     * A copy-on-write set ignores duplicate listener lambdas and iterates over a snapshot, so a
     * listener may remove itself while being notified.
     */
    private val mChangeListeners = CopyOnWriteArraySet<(String, String) -> Unit>()
    /**
     * Locale captured when the cached country list was last built; getCountryList compares it with
     * the current locale to decide whether to rebuild.
     */
    private var mLastLocal = LocaleUtil.getCurrentLocale()
    /**
     * Baseline for change detection; notifications fire only when the stored region differs from
     * this value, so rewriting the same region stays silent.
     */
    private var mLastRegion = currentRegion

    init {
        // Only the current-region key is handled; any other preference change is logged and
        // otherwise ignored.
        RegionSelectPreference.registerOnSharedPreferenceChangeListener { prefs, key ->
            Logger.i("The value of $key has been change")
            when (key) {
                "key_key_current_region" -> {
                    val currentRegion = currentRegion
                    if (mLastRegion != currentRegion) {
                        notifyChangeListener(mLastRegion, currentRegion)
                        mLastRegion = currentRegion
                    }
                }
            }
        }
    }

    private fun hasReplaceTaiWan(): Boolean {
        val ipCountry = RegionSelectPreference.localeCountryByIP
        return ipCountry.isNotEmpty() && ipCountry == "TW"
    }

    private fun notifyChangeListener(oldRegion: String, newRegion: String) {
        Logger.i("Region is changed from $oldRegion to $newRegion")
        mChangeListeners.forEach {
            it.invoke(oldRegion, newRegion)
        }
    }

    private fun saveCurrentRegion(region: String) {
        RegionSelectPreference.currentRegion = region
    }

    override fun addRegionChangeListener(listener: (String, String) -> Unit) {
        mChangeListeners.add(listener)
    }

    /**
     * Linear scan that returns the first match in pinyin order, building or rebuilding the list
     * first if needed; returns null when nothing matches.
     */
    override fun findCountry(predicate: (CountryInfo) -> Boolean): CountryInfo? {
        for (countryInfo in getCountryList()) {
            if (predicate.invoke(countryInfo)) {
                return countryInfo
            }
        }
        return null
    }

    override fun getCountryList(): MutableList<CountryInfo> {
        val countryList = mCountryList
        if (countryList != null) {
            // A cache hit returns the same mutable instance each time, so a caller that edits it
            // changes what later callers see.
            if (mLastLocal == LocaleUtil.getCurrentLocale()) {
                return countryList
            }
            // Clearing in place also empties any list returned before the locale changed, since
            // callers hold the same object.
            countryList.clear()
            mCountryList = null
            mLastLocal = LocaleUtil.getCurrentLocale()
        }
        mCountryList = mutableListOf<CountryInfo>()
        val res = getApplication().resources
        countries.forEach {
            val countryInfo: CountryInfo
            val nameId = res.getIdentifier(
                "country_or_region_$it",
                "string",
                getApplication().packageName
            )
            // getIdentifier returns 0 for a missing resource; the code itself then serves as
            // display name and pinyin source, so an entry without a string still appears.
            if (nameId == 0) {
                countryInfo = CountryInfo(it, it, PinyinUtil.toPinyin(it).uppercase())
            } else {
                val name = res.getString(nameId)
                countryInfo = CountryInfo(name, it, PinyinUtil.toPinyin(name).uppercase())
            }

            // When the name equals "TW" and the IP-derived locale country is "TW", the country
            // field is overwritten with the alternative TW string resource.
            if ((countryInfo.name == "TW") && hasReplaceTaiWan()) {
                countryInfo.country = res.getString(R.string.country_or_region_TW_taiwanip)
            }

            mCountryList!!.add(countryInfo)
        }

        val list = mCountryList!!
        if (list.size > 1) {
            list.sortBy { it.pinyin }
        }
        return list
    }

    override var currentCountry: String
        get() = RegionSelectPreference.currentCountry
        set(country) {
            RegionSelectPreference.currentCountry = country
        }

    override var currentRegion: String
        get() = RegionSelectPreference.currentRegion
        set(region) {
            RegionSelectPreference.currentRegion = region
        }

    override fun getLocalCountry(): String {
        return RegionSelectPreference.getLocalCountry()
    }

    override fun removeRegionChangeListener(listener: (String, String) -> Unit) {
        mChangeListeners.remove(listener)
    }

    override fun setLocaleCountry(contry: String) {
        RegionSelectPreference.setLocaleCountry(contry)
    }

    override fun setUserRegion(info: RegionBean.CountryInfo, success: (RegionInfo) -> Unit) {
        // Success is forwarded to the caller unchanged; on failure only a short error toast is
        // shown and the caller's callback is not invoked.
        mRegionRequest.setUserRegion(info, success, {
            toastShort(getApplication(), com.xiaomi.fitness.login.R.string.common_set_error)
        })
    }

    /**
     * Writing the preference triggers the listener registered in init, which notifies change
     * listeners if the region actually differs.
     */
    override fun switchRegion(region: String) {
        saveCurrentRegion(region)
    }
}
