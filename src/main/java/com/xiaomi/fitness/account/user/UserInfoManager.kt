/*
 * Singleton that reads the current user id from an injected account manager, giving an empty
 * string when the id is null or the lookup throws.
 */
package com.xiaomi.fitness.account.user

import com.xiaomi.fitness.account.extensions.logi
import com.xiaomi.fitness.account.manager.IMiAccountManager
import com.xiaomi.fitness.common.log.Logger
import javax.inject.Inject
import javax.inject.Singleton

/**
 * @desc: User info Manager
 */
@Singleton
class UserInfoManager @Inject constructor() {

    /**
     * If this is not yet injected, the access throws and getUserId returns an empty string.
     */
    @Inject
    lateinit var mMiAccountManager: IMiAccountManager

    @Synchronized
    fun clear() {
        Logger.i("UserInfoManager", "account is logout clear all tables.")
    }

    fun getUserId(): String {
        return try {
            val uid = mMiAccountManager.userId
            // Logs the id with the manager's isUseSystem flag.
            logi("userId:$uid,  system is ${mMiAccountManager.isUseSystem}")
            uid ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    companion object {

    }
}
