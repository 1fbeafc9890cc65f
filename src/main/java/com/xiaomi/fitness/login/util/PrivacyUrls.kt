/*
 * Builds web page addresses for policy and licence documents. Every function shares one base and
 * path and differs only in the type query value. Locale and model are placed into the query
 * through String.format with no URL encoding, so spaces or "&" in them pass through unchanged.
 */
package com.xiaomi.fitness.login.util

/**
 * Example: locale "en_US" and model "X1" end the URL with
 * "?locale=en_US&type=earphone_privacy_policy&model=X1".
 */
fun getWatchAgreementHtmlUrlOnFirst(locale: String, model: String): String {
    val privacyUrl: String = String.format(
        "%s/privacy/index.html?locale=%s&type=earphone_privacy_policy&model=%s",
        "https://privacy.example/html",
        locale,
        model
    )
    return privacyUrl
}

fun getWatchUserLicenceHtmlUrlOnFirst(locale: String, model: String): String {
    val privacyUrl: String = String.format(
        "%s/privacy/index.html?locale=%s&type=earphone_user_license&model=%s",
        "https://privacy.example/html",
        locale,
        model
    )
    return privacyUrl
}

fun getWatchExperienceHtmlUrlOnFirst(locale: String, model: String): String {
    val privacyUrl: String = String.format(
        "%s/privacy/index.html?locale=%s&type=earphone_user_exp&model=%s",
        "https://privacy.example/html",
        locale,
        model
    )
    return privacyUrl
}

fun getPrivacyUserInfoHtmlUrl(locale: String, model: String): String {
    val privacyUrl: String = String.format(
        "%s/privacy/index.html?locale=%s&type=user_info_privacy&model=%s",
        "https://privacy.example/html",
        locale,
        model
    )
    return privacyUrl
}

fun getPrivacyLocationHtmlUrl(locale: String, model: String): String {
    val privacyUrl: String = String.format(
        "%s/privacy/index.html?locale=%s&type=gps_privacy&model=%s",
        "https://privacy.example/html",
        locale,
        model
    )
    return privacyUrl
}
