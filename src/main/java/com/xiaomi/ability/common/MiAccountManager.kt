/*
 * Holds a single user id in memory, and each setUserId call replaces it.
 */
package com.xiaomi.ability.common

object MiAccountManager {
    private var mUid : String = ""

    fun getUserID(): String {
        return mUid
    }

    fun setUserId(uid: String) {
        this.mUid = uid
    }
}
