/*
 * Formats the default Locale as a language_country string with the country in lower or upper case.
 * It can optionally map old ISO language codes to their new ones. It also derives Chinese, Korea
 * and Turkey flags from that Locale. An empty language falls back to Chinese/China, and an empty
 * country yields the language alone.
 */
package com.xiaomi.fitness.common.utils

import android.text.TextUtils
import java.util.Locale
import kotlin.jvm.JvmStatic

object LocaleUtil {
    private const val COUNTRY_LNGUAGE_CN = "zh"

    /**
     * For a default Locale of zh_CN this gives "zh_cn".
     */
    @JvmStatic
    val currentLocale: String
        /**
         * 返回如中文 zh_cn
         */
        get() = getCurrentLocale(true, false)

    /**
     * 返回如中文 zh_CN, zh_cn
     * 韩文 ko_kr
     *
     * @param countryLowerCase 地区代码小写 如CN中国 cn
     */
    fun getCurrentLocale(
        countryLowerCase: Boolean = true,
        newISOCodes: Boolean = false
    ): String = with(Locale.getDefault()) {
        var language = language
        if (TextUtils.isEmpty(language)) {
            // The fallback skips newISOCodes and any country the Locale has.
            return if (countryLowerCase) "zh_cn" else "zh_CN"
        }
        var country = country
        // Traced: language "in" and country "ID" with newISOCodes true and countryLowerCase false
        // give "id_ID"; with country empty they give "id".
        language = if (TextUtils.isEmpty(country)) {
            // only language
            if (newISOCodes) convertNewISOCodes(language.lowercase()) else language.lowercase()
        } else {
            (if (newISOCodes) convertNewISOCodes(language.lowercase()) else language.lowercase()) + "_" + if (countryLowerCase) country.lowercase() else country.uppercase()
        }
        language
    }

    /**
     * 新的国际化语言代码和老的国际化语言代码的融合
     * 老-->新 in ->id, iw->he, ji->yi
     */
    private fun convertNewISOCodes(oldLanguage: String): String {
        return when (oldLanguage) {
            "in" -> "id"
            "iw" -> "he"
            "ji" -> "yi"
            else -> oldLanguage
        }
    }

    /**
     * Only the language prefix "zh" is tested, so zh_TW also counts as CN.
     */
    @JvmStatic
    val isCN: Boolean
        get() = currentLocale.lowercase().startsWith(COUNTRY_LNGUAGE_CN)

    val isChinese: Boolean
        get() = isSimplifiedChinese || isTraditionalChinese
    /**
     * Locale equality compares every field, so only exactly zh_CN or zh_TW with no variant or
     * script set matches.
     */
    private val isSimplifiedChinese: Boolean
        get() = Locale.SIMPLIFIED_CHINESE == Locale.getDefault()
    private val isTraditionalChinese: Boolean
        get() = Locale.TRADITIONAL_CHINESE == Locale.getDefault()

    fun isSomeCountry(country: String): Boolean {
        return country.equals(getCurrentCountyCode(), ignoreCase = true)
    }

    val isKR: Boolean
        get() = isSomeCountry(COUNTRY_CODE_KR)

    val isTR: Boolean
        get() = isSomeCountry(COUNTRY_CODE_TR)

    fun getCurrentCountyCode(): String {
        val locale = Locale.getDefault()
        // Returns "CN" when either the language or the country is empty; isSomeCountry then
        // compares ignoring case, so "kr" matches "KR".
        return if (TextUtils.isEmpty(locale.language)) "CN" else if (TextUtils.isEmpty(locale.country)) "CN" else locale.country
    }

    val currentLocalNewISOCodes: String
        /**
         * zh_cn 支持下划线语言转换
         */
        get() = getCurrentLocale(true, true)
    val currentRegion: String
        get() {
            var country = Locale.getDefault().country
            // Lower-casing with Locale.US keeps the result independent of the default locale's
            // case rules; an empty country stays "".
            country = country.lowercase(Locale.US)
            return country
        }

    const val COUNTRY_CODE_KR = "kr"
    const val COUNTRY_CODE_TR = "tr"
}
