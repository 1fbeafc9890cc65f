// Stand-in for the speech SDK's version helper.
package com.xiaomi.ai.android.utils

object VersionUtils {
    const val SDK_VERSION = "1.0.0"

    @JvmStatic
    fun getSdkVersion(): String = SDK_VERSION
}
