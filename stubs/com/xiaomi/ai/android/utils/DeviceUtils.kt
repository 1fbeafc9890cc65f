// Stand-in for the speech SDK's device helper: a random device id made once and kept in this app's preferences.
package com.xiaomi.ai.android.utils

import android.content.Context
import java.util.UUID

object DeviceUtils {
    private const val PREFS = "aivs_device"
    private const val KEY_DEVICE_ID = "device_id"

    @JvmStatic
    fun getDeviceId(context: Context): String {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return prefs.getString(KEY_DEVICE_ID, null) ?: UUID.randomUUID().toString().replace("-", "").also {
            prefs.edit().putString(KEY_DEVICE_ID, it).apply()
        }
    }

    /**
     * The OAuth state parameter for a device: the SHA-256 hex of its id.
     */
    @JvmStatic
    fun getDefaultState(deviceId: String): String = HashUtils.digest("SHA-256", deviceId.toByteArray())
}
