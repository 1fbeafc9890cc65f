/*
 * Stores per-device values in the preference file named device_preference. It keeps serial numbers
 * keyed by device address, a count keyed by vid and pid, and two bound fields.
 */
package com.mi.earphone.device.manager.util

import com.xiaomi.fitness.cache.sp.PreferenceSupport
import com.xiaomi.fitness.cache.sp.TypeToken

object DevicePreference : PreferenceSupport() {
    override val spName: String
        get() = "device_preference"

    fun saveDeviceSN(sn: String?, addr: String) {
        sn ?: return
        putValue(addr, sn)
    }

    fun getDeviceSN(addr: String?): String? {
        addr ?: return null
        // Returns an empty string, not null, for an address with nothing saved.
        return getValue(addr, "")
    }

    fun saveSameDeviceCount(vid: Int, pid: Int, count: Int) {
        // The key is vid and pid joined by an underscore; for example vid 10 and pid 20 give
        // 10_20.
        putValue("${vid}_$pid", count)
    }

    fun getSameDeviceCount(vid: Int, pid: Int): Int? {
        return getValue("${vid}_$pid", 0)
    }

    // 上次修改时间
    var LAST_MODIFY_TIME by bindToPreferenceField(0L)

    var FIRST_CONNECT by bindToPreferenceField(true)
}
