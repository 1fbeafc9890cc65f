/*
 * Names of the user database and its profile table.
 */
package com.xiaomi.fitness.account.user

/**
 * 存储的Constant
 */
object UserConstant {
    const val TAB_USER_PROFILE = "user_info_profile"
    const val DATABASE_USER = "fitness_user"
}
