/*
 * Supplies web addresses as constants and two small builders. Most entries are `const val`
 * literals inlined at each use site. The rest are properties whose getters build their string on
 * every read, and all of them return a fixed literal except Q_A_URL_WITH_DATE, which adds the
 * current time. The two functions and that getter each fill one %s slot through String.format.
 */
package com.xiaomi.aimiwear.sdk.base.config

import java.util.Date
import java.util.Locale

object ConstantUrls {
    //生产
    val BASE_URL: String
        get() {
            return "https://hlth.io.mi.com";
        }

    val LLM_ICP_URL: String
        get() = "https://cdn.cnbj1.fds.api.mi-img.com/camera-glasses-fds/policies/hexa/zh_CN/case-number-display-o95.html"

    val APP_ICP_URL: String
        get() = "https://cdn.eco.mi.com/camera-glasses-fds/policies/hexa/zh_CN/case-number-display.html"

    //预览
    val PREVIEW_URL: String
        get() = "https://pv.hlth.io.mi.com"

    val TEST_URL: String
        get() = "https://staging-hlth.io.mi.com"

    //问答的URL
    const val Q_A_URL_TEST = "https://app-eco.test.mi.com/static/sv1-qa/#/?platform=android"

    //问答的URL
    val Q_A_URL_WITH_DATE: String
        get() {
            val date = Date();
            // Takes the current epoch milliseconds from Date.time and places them after hcwrand=.
            // A time of 1000 ms gives an address ending in hcwrand=1000, and two reads a
            // millisecond apart differ.
            return String.format("https://app.eco.mi.com/static/sv1-qa/#/?platform=android&hcwrand=%s", date.time.toString())
        }

    //问答的URL
    const val Q_A_URL = "https://app.eco.mi.com/static/sv1-qa/#/?platform=android"

    const val Q_A_URL_O95 = "https://watch.iot.mi.com/html/earphone_faq/index.html?model=miwear.phovideo.o95cn#/"

    /***********页面****************/
    //用户协议
    const val APP_USER_AGREEMENT = "https://watch.iot.mi.com/html/general/index.html?locale=zh_cn#/glasses/user_agreement"

    //政策
    const val POLICIES_URL = "https://res.eco.mi.com/policies/getPolicies"

    //隐私政策
    const val APP_PRIVACY_POLICIES = "https://watch.iot.mi.com/html/general/index.html?locale=zh_cn#/glasses/privacy_policy"

    //与第三方共享个人信息（展示清单）
    const val SHARED_PERSONAL_INFO = "https://watch.iot.mi.com/html/general/index.html?locale=zh_cn#/glasses/data_share"

    //收集个人信息清单（展示清单）
    const val COLLECTED_PERSONAL_INFO_LIST = "https://watch.iot.mi.com/html/general/index.html?locale=zh_cn#/glasses/info_collect"

    //产品介绍
    const val APP_EXPERIENCE = "https://watch.iot.mi.com/html/general/index.html?locale=zh_cn#/glasses/index"


    //商城url
    const val GLASSES_STORE_URL = "https://watch.iot.mi.com/libai/glasses-store.html?platform=android"
    //隐私见解
    const val USER_PRIVACY_POLICY_SUMMARY = "https://watch.iot.mi.com/html/general/index.html?locale=zh_cn#/glasses/privacy_abstract"
    /**
     * The default argument is evaluated on each call, so it follows the current default locale.
     * Locale.toString yields forms such as "zh_CN", which go in as the _locale query value.
     */
    fun getDelXiaomiAccountUrl(locale: Locale = Locale.getDefault()) = "https://account.xiaomi.com/pass/del?_locale=%s".format(locale.toString())
    const val CAMERA_COORD = "https://watch.iot.mi.com/html/general/index.html?locale=zh_cn#/glasses/camera_coord_guide"
    const val WIFI_HELP = "https://watch.iot.mi.com/html/general/index.html?locale=zh_cn#/glasses/wifi_tips"
    const val Q_A_O95_PAIR_URL = "https://watch.iot.mi.com/html/general/index.html?locale=zh_cn#/glasses/bind_tips"
    val Q_A_SS_URL: String
        get() = "https://cdn.eco.mi.com/camera-glasses-fds/policies/hexa/ss/zh_CN/mi_faq.html"

    val Q_A_SS_NOTIFY_SPEECH: String
        get() = "https://cdn.eco.mi.com/camera-glasses-fds/policies/hexa/ss/zh_CN/mi_faq_broadcast.html"

    val Q_A_SS_BIND_URL: String
        get() = "https://cdn.eco.mi.com/camera-glasses-fds/policies/hexa/ss/zh_CN/faq_bind.html"

    val Q_A_SS2_RECORDING_URL: String
        get() = "https://cdn.eco.mi.com/camera-glasses-fds/policies/hexa/ss2/zh_CN/recording-faq.html"
    val Q_A_SS2_URL: String
        get() = "https://cdn.eco.mi.com/camera-glasses-fds/policies/hexa/ss2/zh_CN/mi_faq.html"

    val Q_A_SSS_URL: String
        get() = "https://cdn.eco.mi.com/camera-glasses-fds/policies/hexa/sss/zh_CN/mi_faq.html"

    val Q_A_SSS_BIND_URL: String
        get() = "https://cdn.eco.mi.com/camera-glasses-fds/policies/hexa/sss/zh_CN/faq_bind.html"

    // 按地区码拼接的在线地区地址
    const val ONLINE_REGION_URL = "https://%sapi.mi.com"

    /**
     * Repeats the literal of ONLINE_REGION_URL instead of formatting that constant, so editing one
     * leaves the other unchanged. regionCode is joined directly before "api" with no separator.
     */
    fun getOnlineRegionUrl(regionCode: String) = "https://%sapi.mi.com".format(regionCode)
}
