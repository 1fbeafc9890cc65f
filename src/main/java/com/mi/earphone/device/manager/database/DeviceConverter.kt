/*
 * Converts `DeviceExtraInfoBean` to and from a JSON string with Gson so Room can store it in a
 * single text column.
 */
package com.mi.earphone.device.manager.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mi.earphone.device.manager.export.DeviceExtraInfoBean

class DeviceConverter {
    @TypeConverter
    fun extraInfoToString(extra: DeviceExtraInfoBean?): String {
        return Gson().toJson(extra)
    }
    @TypeConverter
    fun stringToExtraInfo(json: String): DeviceExtraInfoBean? {
        // Gson returns null for the JSON text "null", which is what `extraInfoToString` produces
        // for a null bean.
        return Gson().fromJson(json, object : TypeToken<DeviceExtraInfoBean>() {}.type)
    }
}
