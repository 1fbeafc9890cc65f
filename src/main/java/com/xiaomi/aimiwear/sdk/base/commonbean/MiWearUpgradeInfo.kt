/*
 * Describes a firmware upgrade offer and turns it into a DeviceUpdateInfo for a product id.
 * Checksum, download URL and size come from the first entry of files when that list has one, and
 * otherwise from the top-level fields.
 */
package com.xiaomi.aimiwear.sdk.base.commonbean

import androidx.annotation.Keep

@Keep
data class MiWearUpgradeInfo(
    val model: String = "",
    val versionCode: String = "",
    val checksumAlgorithm: String = "",
    val versionDesc: String = "",
    val strategy: String = "",
    val checksum: String = "",
    val fileSize: Int = 0,
    val downloadUrl: String = "",
    val strategyCode: Int = 0,
    val files: List<FileItem> = listOf()
) {
    /**
     * The top-level checksum is also used when files has a first entry whose checksum is null.
     */
    private val normalCheckSum
        get() = if (files.isNotEmpty()) files.firstOrNull()?.checksum ?: checksum else checksum

    private val normalDownloadUrl
        get() = if (files.isNotEmpty()) files.firstOrNull()?.downloadUrl ?: downloadUrl else downloadUrl

    fun getNormalFileSize(): Int {
        // Example: if the first entry in files has size 2048 and fileSize is 0, this returns 2048.
        // An empty files list returns fileSize.
        return if (files.isNotEmpty()) files.firstOrNull()?.fileSize ?: fileSize else fileSize
    }

    /**
     * strategyCode == 1 时，表示该固件为强制升级
     */
    fun convert(productId: Int) = DeviceUpdateInfo(
        0L,
        "",
        0,
        productId,
        "",
        versionDesc,
        getNormalFileSize(),
        false,
        strategyCode == 1,
        versionCode,
        0,
        normalDownloadUrl,
        normalDownloadUrl,
        normalCheckSum,
        this.checksumAlgorithm
    )
}
