/*
 * Supplies the current device ID from the secure ANDROID_ID setting. A missing or empty value, or
 * one equal to DEFUALT_ANDROID_ID, is mapped to an empty string, so callers see one form for an
 * unusable ID.
 */
package com.xiaomi.ability.platform.device

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.xiaomi.ai.wear.spec.common.ICurrentDeviceProvider

class AndroidDeviceInfoProvider(
      private val context: Context
) : ICurrentDeviceProvider {

    /**
     * Reading ANDROID_ID raises the HardwareIds lint warning, which is suppressed here.
     */
    @SuppressLint("HardwareIds")
    override fun getDeviceId(): String {

        val deviceId = Settings.Secure.getString(
            context.contentResolver, Settings.Secure.ANDROID_ID
        )
        return when {
            deviceId.isNullOrEmpty() || deviceId == DEFUALT_ANDROID_ID -> {
                ""
            }

            else -> {
                deviceId
            }
        }
    }

    companion object {
        const val DEFUALT_ANDROID_ID = "9774d56d682e549c"
    }
}
