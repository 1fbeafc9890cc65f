/*
 * Reads and writes per-device flags, skin choices, summary progress and activity state in the
 * "device_settings_sp" preference file through the getValue and putValue helpers of
 * PreferenceSupport. Keys are built from vendor and product ids, summary timestamps or activity
 * ids, mostly with a text prefix. Setters that take a nullable key skip the write when it is null.
 * The delegated properties at the end bind single values with caching turned on.
 */
package com.mi.earphone.settings.util

import com.xiaomi.fitness.cache.sp.PreferenceSupport
import com.xiaomi.fitness.cache.sp.TypeToken

object DeviceSettingsPreference : PreferenceSupport() {

    override val spName get() = "device_settings_sp"

    /**
     * The key has no prefix, so vid 10 and pid 20 give "10_20"; it returns false until a value is
     * saved.
     */
    fun getShowSystemSpatialAudioDialog(vid: Int, pid: Int) =
        getValue("${vid}_${pid}", false)

    fun saveShowSystemSpatialAudioDialog(vid: Int, pid: Int, show: Boolean) {
        putValue("${vid}_${pid}", show)
    }

    fun getSelectedSkinId(vid: Int, pid: Int) =
        getValue("skin_${vid}_$pid", 0)

    fun saveSelectedSkinId(vid: Int, pid: Int, id: Int) {
        putValue("skin_${vid}_$pid", id)
    }

    /**
     * The key is the bare timestamp, so time 1700 reads key "1700" and gives 0 when nothing was
     * stored.
     */
    fun getSummaryProgress(time: Long) = getValue(time.toString(), 0)

    /**
     * A null time writes nothing and leaves any earlier progress in place.
     */
    fun setSummaryProgress(time: Long?, progress: Int) {
        time?.let {
            putValue(it.toString(), progress)
        }
    }

    fun <T : Any> getTranslateValue(key: String, defaultValue: T): T? = getValue(key, defaultValue)

    fun saveTranslateValue(key: String, value: Any) {
        putValue(key, value)
    }

    fun getActivitiesFrequency(id: Long) = getValue("frequency_$id", 0)

    fun saveActivitiesFrequency(id: Long?, frequency: Int) {
        id?.let {
            putValue("frequency_$id", frequency)
        }
    }

    fun getActivitiesIsShowed(id: Long) = getValue("is_show_$id", false)

    fun saveActivitiesIsShowed(id: Long?, isShow: Boolean) {
        id?.let {
            putValue("is_show_$id", isShow)
        }
    }

    /**
     * The 0L default keeps the stored type Long, matching the Long written by the setter.
     */
    fun getActivitiesShowTime(id: Long) = getValue("show_time_$id", 0L)

    fun saveActivitiesShowTime(id: Long?, time: Long) {
        id?.let {
            putValue("show_time_$id", time)
        }
    }

    var DIALOG_SHOW_TIME by bindToPreferenceField(0L, caching = true)

    var CLOUD_CONFIG_INVITE_REVIEW_SWITCH by bindToPreferenceField(
        false,
        caching = true
    )

    // 初始值为0
    var CLOUD_CONFIG_STATE by bindToPreferenceField(0, caching = true)

    var AUDIO_RECORD_NOTIFY by bindToPreferenceField(false, caching = true)

    var MINORS_NOTIFY by bindToPreferenceField(false, caching = true)
}
