// Stand-in for the speech SDK's version helper.
package com.xiaomi.ai.android.utils

object VersionUtils {
    const val SDK_VERSION = 1

    @JvmStatic
    fun getSdkVersion(): Int = SDK_VERSION
}
