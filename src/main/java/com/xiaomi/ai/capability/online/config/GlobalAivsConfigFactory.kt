/*
 * Adapts the base configuration for global use. It adds a device region key and turns off lite
 * crypt, cloud control, tracking and mihttp.
 */
package com.xiaomi.ai.capability.online.config

import com.xiaomi.ai.capability.AiConfig
import com.xiaomi.ai.capability.utils.RegionUtils
import com.xiaomi.ai.core.AivsConfig

class GlobalAivsConfigFactory : BaseAivsConfigFactory() {
    override fun create(config: AiConfig): AivsConfig {
        val aivsConfig = super.create(config)
        // Env 0 counts as product; any other env gets the preview region, whatever the device
        // region is.
        aivsConfig.putString(
            "connection.device_region",
            covertDeviceRegion(isProduct = config.env == 0, region = RegionUtils.getDeviceRegion())
        )
        // Overwrites the base value from config.enableLiteCrypt, so lite crypt is off here
        // whatever AiConfig says.
        aivsConfig.putBoolean("connection.enable_lite_crypt", false)
        aivsConfig.putInt("connection.channel_type", 0)
        aivsConfig.putBoolean("connection.enable_cloud_control", false)
        aivsConfig.putBoolean("track.enable", false)
        aivsConfig.putBoolean("cert100.enable_mihttp", false)
        return aivsConfig
    }
}
