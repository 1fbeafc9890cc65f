/*
 * Holds a single root directory name as an immutable value object.
 */
package com.xiaomi.aimiwear.sdk.base.commonbean

import androidx.annotation.Keep

@Keep
data class BuildInfo(val rootDirName: String)
