package com.mi.earphone.statistics.export

/**
 * Account origin passed to IOnetrack.login; entries keep their declared names, odd spelling
 * included.
 */
enum class AccountType {
    XIAOMI,          // 小米
    PHONE_NUMBERl,   // 手机号
    WEIXIN,          // 微信
    WEIBO,           // 微博
    QQ,              // QQ
    OTHER            // 其他
}
