package com.xiaomi.ai.capability.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.util.UUID

/**
 * Device id and request id helpers for the HTTP requests.
 */
object DeviceUtil {
    @Volatile
    private var deviceId: String? = null

    /**
     * The Android id of this device, or a random id kept in preferences when there is none.
     */
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String {
        deviceId?.let { return it }
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        val id = if (!androidId.isNullOrEmpty()) {
            androidId
        } else {
            val prefs = context.getSharedPreferences("pref_ai_capability", Context.MODE_PRIVATE)
            prefs.getString("device_id", null) ?: UUID.randomUUID().toString().also {
                prefs.edit().putString("device_id", it).apply()
            }
        }
        deviceId = id
        return id
    }

    fun generateRequestId(): String = UUID.randomUUID().toString().replace("-", "")
}
