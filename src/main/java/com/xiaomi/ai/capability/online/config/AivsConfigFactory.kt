/*
 * Maps a device region number to an SDK region key. When isProduct is false, the preview key is
 * returned whatever the region.
 */
package com.xiaomi.ai.capability.online.config

/**
 * 将设备端的region参数转换为SDK识别的region参数
 */
fun covertDeviceRegion(isProduct: Boolean, region: Int): String {
    // Checked before the region, so region 0, 1 or 2 still gives the preview key outside product.
    if (!isProduct) return "connection.device_region_sgp_preview"
    return when (region) {
        0 -> {
            "connection.device_region_in"
        }

        1 -> {
            "connection.device_region_ru"
        }

        2 -> {
            "connection.device_region_eea"
        }

        else -> {
            "connection.device_region_sgp"
        }
    }
}
