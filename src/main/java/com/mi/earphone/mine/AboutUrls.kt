/*
 * Builds web page addresses for the earphone legal pages by String.format on a fixed host. Three
 * share one privacy index path and differ only in the type query value, and the locale and model
 * go into the query without URL-encoding.
 */
package com.mi.earphone.mine

fun getWatchUserLicenceHtmlUrlOnFirst(locale: String, model: String): String {
    return String.format(
        "%s/privacy/index.html?locale=%s&type=earphone_user_license&model=%s",
        "https://watch.vendor.example/html",
        locale,
        model
    )
}

fun getWatchAgreementHtmlUrlOnFirst(locale: String, model: String): String {
    return String.format(
        "%s/privacy/index.html?locale=%s&type=earphone_privacy_policy&model=%s",
        "https://watch.vendor.example/html",
        locale,
        model
    )
}

fun getWatchExperienceHtmlUrlOnFirst(locale: String, model: String): String {
    return String.format(
        "%s/privacy/index.html?locale=%s&type=earphone_user_exp&model=%s",
        "https://watch.vendor.example/html",
        locale,
        model
    )
}

/**
 * Uses its own page path and, unlike the others, takes only a locale.
 */
fun getRevokeUrl(locale: String): String {
    return String.format(
        "%s/earphone_cancellation_agreement/index.html?locale=%s",
        "https://watch.vendor.example/html",
        locale
    )
}
