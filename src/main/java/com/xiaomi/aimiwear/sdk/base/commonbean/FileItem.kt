/*
 * Describes one downloadable file; any field left out defaults to an empty string or zero.
 */
package com.xiaomi.aimiwear.sdk.base.commonbean

import androidx.annotation.Keep

@Keep
data class FileItem(
    val checksum: String = "",
    val fileSize: Int = 0,
    val downloadUrl: String = "",
)
