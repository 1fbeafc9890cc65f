/*
 * Holds host names as constants and three checks that compare a given host against them: two by
 * exact match and one by substring.
 */
package com.xiaomi.aimiwear.sdk.base.config

/**
 * 基础服务域名
 */
object ConstantDomain {

    const val MAIN_DOMAIN = "hlth.io.mi.com"

    const val APS_DOMAIN = "asp.mi.com"

    // 小米生态CDN域名
    const val CDN_DOMAIN = "cdn.eco.mi.com"

    // 测试域名
    const val TEST_DOMAIN = "staging-hlth.io.mi.com"

    // 生态资源域名
    const val ECO_RES_DOMAIN = "res.eco.mi.com"

    // 线上设备域名
    const val DEVICE_DOMAIN = "device.eco.mi.com"

    // 测试域名
    const val TEST_DEVICE_DOMAIN = "device-eco.test.mi.com"

    // 老主域名
    const val OLD_MAIN_DOMAIN = "app.eco.mi.com"

    const val OLD_TEST_DOMAIN = "app-eco.test.mi.com"

    const val PRE_DOMAIN = "pv.hlth.io.mi.com"

    const val ACCOUNT_DOMAIN = "account.xiaomi.com"

    const val LLM_ICP_DOMAIN = "cdn.cnbj1.fds.api.mi-img.com"

    const val FDS_BASE_PREFIX = "fds.api.xiaomi"

    /**
     * Built only from constants, so it stays a compile-time constant and follows any change to
     * FDS_BASE_PREFIX.
     */
    const val MIJIA_FDS_DOMAIN = "${FDS_BASE_PREFIX}.com"

    val UrlCheckWhiteList = setOf("mieco.net", "xiaomi.com", "mi.com", "superhexa.com", "mi-img.com")

    fun isDeviceDomain(host: String?): Boolean {
        // Uses exact, case-sensitive equality with either of two hosts, so null, a differently
        // cased host or a subdomain returns false.
        return host == DEVICE_DOMAIN || host == TEST_DEVICE_DOMAIN
    }

    fun isASPDomain(host: String?): Boolean {
        return host == APS_DOMAIN
    }

    /**
     * fds的资源归属于两个域名，使用当前指定的匹配规则
     */
    fun isFdsDomain(host: String?): Boolean {
        // Uses a substring test rather than equality, so any host containing MIJIA_FDS_DOMAIN,
        // even inside a longer name, returns true; a null host yields false through the elvis
        // default.
        return host?.contains(MIJIA_FDS_DOMAIN) ?: false
    }
}
