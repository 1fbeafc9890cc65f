package com.xiaomi.aimiwear.sdk.aivs.utils

import android.content.Context
import android.os.Build

/**
 * Client identification sent with the assistant's requests.
 */
object CommonUtils {
    fun getUserAgent(context: Context): String {
        val version = AppUtils.getVersionName(context) ?: ""
        return "${Build.MANUFACTURER}/${Build.MODEL} Android/${Build.VERSION.RELEASE} ${context.packageName}/$version"
    }
}

/** Lower-case hex of the bytes, as the logs print binary data. */
fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }
