// Stand-in for the speech SDK's Base64 helper, with Android's Base64 flags.
package com.xiaomi.ai.utils

object Base64 {
    @JvmStatic
    fun encodeToString(input: ByteArray, flags: Int): String = android.util.Base64.encodeToString(input, flags)
}
