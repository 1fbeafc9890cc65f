/*
 * Callback receiving the updated UserProfile on user info change.
 */
package com.xiaomi.fitness.account.extensions

import com.xiaomi.fitness.account.api.bean.UserProfile

interface OnUserInfoChange {
    fun userInfoChange(userProfile: UserProfile)
}
