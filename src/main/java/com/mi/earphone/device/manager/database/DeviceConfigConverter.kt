/*
 * Lets Room store image lists, function lists and the extra-info bean as JSON text columns, using
 * Gson. Each to-string method has a matching from-string method for the same type, and the two
 * must stay in step so that a value read back matches the one written. Gson writes a null value as
 * the text "null", which reads back as null. Each call creates a new Gson instance.
 */
package com.mi.earphone.device.manager.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mi.earphone.device.manager.export.DeviceExtraInfoBean
import com.mi.earphone.device.manager.model.DeviceFunction
import com.mi.earphone.device.manager.model.DeviceGuideImg
import com.mi.earphone.device.manager.model.DeviceLottieImg
import com.mi.earphone.device.manager.model.DeviceStaticImg

class DeviceConfigConverter {

    //对于存储复杂数据，数据库底层是用TEXT来存储的 这里需要自己实现TypeConvert类
    @TypeConverter
    fun staticIconListToString(imgList: List<DeviceStaticImg>?): String {
        return Gson().toJson(imgList)
    }

    @TypeConverter
    fun stringToStaticIconList(json: String): List<DeviceStaticImg>? {
        // The anonymous TypeToken subclass keeps the full List<DeviceStaticImg> type. Without it,
        // Gson would not know the element type and would not build DeviceStaticImg objects.
        val listType = object : TypeToken<List<DeviceStaticImg>>() {}.type
        return Gson().fromJson(json, listType)
    }

    @TypeConverter
    fun dynamicIconListToString(imgList: List<DeviceLottieImg>?): String {
        return Gson().toJson(imgList)
    }

    @TypeConverter
    fun stringToDynamicIconList(json: String): List<DeviceLottieImg>? {
        val listType = object : TypeToken<List<DeviceLottieImg>>() {}.type
        // A JSON array that was written from a different element type is still parsed into
        // DeviceLottieImg fields by name. Fields that do not match are left at their defaults.
        return Gson().fromJson(json, listType)
    }

    @TypeConverter
    fun guideIconListToString(imgList: List<DeviceGuideImg>?): String {
        return Gson().toJson(imgList)
    }

    @TypeConverter
    fun stringToGuideIconList(json: String): List<DeviceGuideImg>? {
        val listType = object : TypeToken<List<DeviceGuideImg>>() {}.type
        return Gson().fromJson(json, listType)
    }

    @TypeConverter
    fun functionListToString(functionList: List<DeviceFunction>?): String {
        return Gson().toJson(functionList)
    }

    @TypeConverter
    fun stringToFunctionList(json: String): List<DeviceFunction>? {
        val listType = object : TypeToken<List<DeviceFunction>>() {}.type
        return Gson().fromJson(json, listType)
    }

    @TypeConverter
    fun extraInfoToString(extraInfo: DeviceExtraInfoBean?): String {
        return Gson().toJson(extraInfo)
    }

    @TypeConverter
    fun stringToExtraInfo(json: String): DeviceExtraInfoBean? {
        // The bean is read through a TypeToken in the same way as the lists, and a stored "null"
        // comes back as null.
        return Gson().fromJson(json, object : TypeToken<DeviceExtraInfoBean?>() {}.type)
    }
}
