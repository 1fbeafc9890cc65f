/*
 * Builds the addresses of the FAQ, guide and introduction web pages for an earphone model. Each
 * address carries the current locale as a query parameter, read at call time.
 */
package com.mi.earphone.settings.util

import com.xiaomi.fitness.common.utils.LocaleUtil

object SettingItemUtil {
    fun getFAQUrl(model: String, colorType: Int): String {
        return "https://watch.wearable.example/html/earphone_faq/index.html?model=$model&locale=${LocaleUtil.getCurrentLocale()}"
    }

    fun getGuideUrl(model: String): String {
        return "https://watch.wearable.example/html/earphone_guidance/index.html?model=$model&locale=${LocaleUtil.getCurrentLocale()}"
    }

    fun getIntroduceUrl(model: String): String {
        // Here the model goes into the path, not into a query parameter.
        return "https://static.vendor.example/headphones/instruction/$model?locale=${LocaleUtil.getCurrentLocale()}"
    }

}
