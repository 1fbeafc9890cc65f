/*
 * Stores and checks which radio content provider is selected, using the default MMKV store. The
 * selected source is kept per account under a key built from the user ID. Each provider's
 * authorization flag is kept per package name. getRadioSource combines the stored choice, that
 * flag and an installed-app check, so a stored choice takes effect only while the provider stays
 * authorized and installed. ifNeedSetRadioSource reads through the same check before it writes.
 */
package com.xiaomi.ability.radio.helper

import android.content.Context
import android.provider.Settings
import com.tencent.mmkv.MMKV
import com.xiaomi.ability.common.LibContextHolder
import com.xiaomi.ability.common.MiAccountManager
import com.xiaomi.ability.radio.utils.PmUtils
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

object RadioAuthHelper {
    const val DEFAULT = 0
    const val XIMALAYA = 4

    /**
     * The user ID is concatenated as is, so each account keeps its own source choice.
     */
    private fun getRadioSourceKey(): String {
        return MiAccountManager.getUserID() + "_radio_source"
    }

    /**
     * Unlike the source key, this key has no user part, so one authorization flag is shared by all
     * accounts.
     */
    private fun radioAuthKey(pkg: String): String {
        return "radio_auth_$pkg"
    }

    fun getRadioSource(): Int {
        val stored = MMKV.defaultMMKV().decodeInt(getRadioSourceKey(), DEFAULT)
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + "RadioAuthHelper", "getRadioSource: stored=$stored")
        }
        // Only XIMALAYA can survive this check; any other stored value, including unlisted
        // numbers, comes back as DEFAULT. A rejected value is not erased, so it applies again once
        // the authorization and install checks pass.
        return when (stored) {
            XIMALAYA -> {
                // With no context held, the let yields null, null == true is false, and the result
                // falls back to DEFAULT.
                val valid = isRadioCpAuthed("com.ximalaya.ting.android") &&
                        LibContextHolder.getContext()?.let {
                            PmUtils.isAppInstalled(it, "com.ximalaya.ting.android")
                        } == true
                if (valid) {
                    if (LOG_DEBUG) {
                        mLogHooker?.d(TAG_PREFIX + "RadioAuthHelper", "getRadioSource: result=$stored (valid)")
                    }
                    stored
                } else {
                    aiLogW("getRadioSource: result=DEFAULT (not authed or not installed)")
                    DEFAULT
                }
            }
            else -> {
                if (LOG_DEBUG) {
                    mLogHooker?.d(TAG_PREFIX + "RadioAuthHelper", "getRadioSource: result=DEFAULT (unknown source)")
                }
                DEFAULT
            }
        }
    }

    fun ifNeedSetRadioSource(radioSource: Int) {
        val oldRadioSource = getRadioSource()
        // Writes only when the effective source is DEFAULT and the new value differs. For example,
        // a stored 4 with its authorization flag cleared reads as 0, so a call with 4 rewrites it;
        // while 4 is valid, a call with another value is ignored.
        if (oldRadioSource == DEFAULT && oldRadioSource != radioSource) {
            if (LOG_DEBUG) {
                mLogHooker?.d(
                    TAG_PREFIX + "RadioAuthHelper",
                    "ifNeedSetRadioSource: radioSource=$radioSource, key=${getRadioSourceKey()}"
                )
            }
            MMKV.defaultMMKV().encode(getRadioSourceKey(), radioSource)
        }
    }

    fun setRadioSource(radioSource: Int) {
        if (LOG_DEBUG) {
            mLogHooker?.d(
                TAG_PREFIX + "RadioAuthHelper",
                "setRadioSource: radioSource=$radioSource, key=${getRadioSourceKey()}"
            )
        }
        // Overwrites unconditionally, without the validation used by ifNeedSetRadioSource.
        MMKV.defaultMMKV().encode(getRadioSourceKey(), radioSource)
    }

    fun setRadioCpAuth(cp: String, isAuth: Boolean) {
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + "RadioAuthHelper", "setRadioCpAuth: cp=$cp, isAuth=$isAuth")
        }
        MMKV.defaultMMKV().encode(radioAuthKey(cp), isAuth)
    }

    fun isRadioCpAuthed(cp: String?): Boolean {
        if (cp == null) {
            return false
        }
        val mmkv = MMKV.defaultMMKV()
        val key = radioAuthKey(cp)
        // A package whose flag was never written reads as false.
        val isAuthed = mmkv.decodeBool(key, false)
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + "RadioAuthHelper", "isRadioCpAuthed: cp=$cp, isAuthed=$isAuthed")
        }
        return isAuthed
    }

    fun hasAlertWindowPermission(context: Context): Boolean {
        return Settings.canDrawOverlays(context)
    }
}
