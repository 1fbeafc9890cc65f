/*
 * A Parcelable login token contract that reports its login and expiry state and can be reset.
 */
package com.xiaomi.fitness.account.token

import android.os.Parcelable

interface AccessToken : Parcelable {
    fun isExpires(): Boolean

    fun isLogin(): Boolean

    fun logout()

    fun clear()
}
