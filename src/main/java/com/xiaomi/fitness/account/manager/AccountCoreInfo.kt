/*
 * Mutable holder for account profile fields, all null until set.
 */
package com.xiaomi.fitness.account.manager

class AccountCoreInfo {
    var nickName: String? = null
    var avatarAddress: String? = null
    var userId: String? = null
    var safePhone: String? = null
    var locale: String? = null
    var region: String? = null
    var userName: String? = null
    var emailAddress: String? = null

    /**
     * Prints only userId, userName, nickName and avatarAddress; phone, email, locale and region
     * stay out of the output.
     */
    override fun toString(): String {
        return "AccountCoreInfo(userId=$userId, userName=$userName, nickName=$nickName, avatarAddress=$avatarAddress)"
    }
}
