/*
 * Supplies a per-install device identifier plus basic device, chip and locale facts. getDeviceID
 * resolves the id lazily: it checks the cached field, then the value stored in settings, then
 * builds a new id from the VAID, else the OAID, else a random UUID prefixed with "guid-". A newly
 * built id is written back to settings. The cached field is state shared by all callers and is
 * guarded by a double-checked lock on the class object during first resolution. The other getters
 * read Build fields or the default Locale directly on every call.
 */
package com.xiaomi.fitness.common.utils

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.ArrayMap
import com.xiaomi.fitness.common.log.Logger
import java.io.IOException
import java.util.Locale
import java.util.UUID

object DeviceUtil {
    private const val TAG = "DeviceUtils"

    private const val PARAM_KEY_DEVICE_ID = "d"
    private const val PARAM_KEY_APP_VERSION = "av"

    fun getAppVersion() = 1

    /**
     * Holds the resolved id for the process; once it is non-empty, updateSettingsId will not
     * replace it.
     */
    private var weakDeviceID: String? = null

    /**
     * Any exception from the provider is logged and becomes null, so initAsNewDevice falls through
     * to the next source.
     */
    fun getOAID(context: Context?): String? {
        return try {
            f5.DeviceIdProvider.getOAID(context)
        } catch (e: Exception) {
            Logger.e(TAG, "can't get oaid")
            null
        }
    }

    fun getVAID(context: Context?): String? {
        return try {
            f5.DeviceIdProvider.getVAID(context)
        } catch (e: Exception) {
            Logger.e(TAG, "can't get vaid")
            null
        }
    }

    fun getDeviceID(context: Context): String? {
        if (TextUtils.isEmpty(weakDeviceID)) {
            // Emptiness is checked again inside the lock so that a thread which waited does not
            // resolve a second time after another thread has already set the id.
            synchronized(DeviceUtil::class.java) { if (TextUtils.isEmpty(weakDeviceID)) checkSettingsId(context) }
        }
        return weakDeviceID
    }

    private fun updateSettingsId(
        context: Context,
        id: String?
    ) {
        // The first non-empty value wins; later calls neither change the field nor rewrite
        // settings.
        if (!TextUtils.isEmpty(weakDeviceID)) return
        weakDeviceID = id
        SettingsPropertiesUtil.setString(
            context,
            KEY_SETTINGS_ID,
            weakDeviceID
        )
    }

    private fun checkSettingsId(context: Context) {
        val id = SettingsPropertiesUtil.getString(
            context,
            KEY_SETTINGS_ID,
            null
        )
        // A stored non-empty id is adopted as is, without being written back.
        if (!TextUtils.isEmpty(id)) {
            weakDeviceID = id
            return
        }
        checkLocalCache(context)
    }

    private fun checkLocalCache(context: Context) {
        try {
            initAsNewDevice(context)
            return
        } catch (e: IOException) {
            Logger.d(TAG, "get local cache failed, %s", e.message)
        } catch (e: InterruptedException) {
            Logger.d(TAG, "get local cache failed, %s", e.message)
        }
        initAsNewDevice(context)
    }

    private fun initAsNewDevice(context: Context) {
        val vaid = getVAID(context)
        if (!TextUtils.isEmpty(vaid)) {
            updateSettingsId(context, vaid)
            Logger.d(TAG, "init deviceId with vaid")
        } else {
            val oaid = getOAID(context)
            if (!TextUtils.isEmpty(oaid)) {
                updateSettingsId(context, oaid)
                Logger.d(TAG, "init deviceId with oaid")
            } else {
                // The result looks like "guid-" followed by the 36-character UUID string, so it
                // can be told apart from a VAID or OAID value.
                val guid = UUID.randomUUID().toString()
                updateSettingsId(context, "guid-$guid")
                Logger.d(TAG, "init deviceId with guid")
            }
        }
    }

    private fun removeLegacyGUID(context: Context) {
        val pref = context.getSharedPreferences(PREF_NAME_GUID, Context.MODE_PRIVATE)
        pref.edit().remove(KEY_SETTINGS_ID)
            .apply()
    }

    private fun getLegacyGUID(context: Context): String? {
        val guidSharedPreferences = context.getSharedPreferences(
            PREF_NAME_GUID, Context.MODE_PRIVATE
        )
        return guidSharedPreferences.getString("id", null)
    }

    fun getDeviceName(context: Context?): String {
        return ""
    }

    fun getDeviceModel(): String {
        return Build.MODEL
    }

    fun getMiuiVersion(): String {
        return Build.VERSION.INCREMENTAL
    }

    fun getMiuiRegion(): String {
        return ""
    }

    fun getLanguage(): String {
        return Locale.getDefault().toString()
    }

    /**
     * Language goes under "la" and region under "l"; for a default locale of en_US, "la" maps to
     * "en_US".
     */
    fun getUpdateFrequentlyParam(): Map<String, String> {
        val params = ArrayMap<String, String>(2)
        params["la"] = getLanguage()
        val region = getMiuiRegion()
        if (region != null) {
            params["l"] = region
        }
        return params
    }

    fun isCetus(): Boolean {
        return "cetus" == Build.DEVICE
    }

    fun isCetusUnfoldMode(context: Context): Boolean {
        // Unfold mode is inferred only from the current display width in pixels on that device.
        return isCetus() && context.resources.displayMetrics.widthPixels >= 1860
    }

    fun isMTK(): Boolean {
        // matches() needs the whole HARDWARE string to fit, so "mt6765" counts but "mt6765x" does
        // not.
        return Regex("mt[0-9]*").matches(Build.HARDWARE)
    }

    fun isQCOM(): Boolean {
        // Only a HARDWARE value of exactly "qcom" returns true.
        return Regex("qcom").matches(Build.HARDWARE)
    }

    private const val KEY_SETTINGS_ID = "mi_health_id"
    private const val PREF_NAME_GUID = ".guid"
}
