/*
 * Room type converters that turn string lists, daily goal lists and a max heart-rate record into
 * stored text and back. String lists use a comma-and-space join, while goal lists and the record
 * go through JsonUtils as JSON, and those JSON conversions log their text under one tag.
 */
package com.xiaomi.fitness.account.user

import androidx.room.TypeConverter
import com.xiaomi.fitness.account.api.bean.UserProfile
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.JsonUtils

/**
 * 存储时自定义转化类
 */
class StringListCoverter {

    /**
     * Log tag used by the JSON conversions.
     */
    val TAG = "StringListCoverter"

    //转json array String
    @TypeConverter
    fun listToString(dids: List<String>?): String {
        return dids?.joinToString() ?: ""
    }

    @TypeConverter
    fun arrayToString(array: List<DallyGoalItem>?): String {
        if (array == null) {
            return ""
        }
        val goalString = JsonUtils.toJsonList(array)
        Logger.d(TAG, "goalString is $goalString")
        return goalString
    }

    //转List<String>
    @TypeConverter
    fun stringToList(dids: String?): List<String> {
        // Splits on the same separator that listToString joins with; empty text gives an empty
        // list.
        return dids?.takeIf { it.isNotEmpty() }?.split(", ")?.toMutableList() ?: ArrayList()
    }

    //转List<DallyGoalItem>
    @TypeConverter
    fun stringToArray(str: String?): List<DallyGoalItem> {
        str?.let {
            val list = JsonUtils.fromJsonList(it, DallyGoalItem::class.java)
            if (list != null) {
                for (i in list.indices) {
                    Logger.d(TAG, "index=$i ${list[i]}")
                }
            }
            // A null parse result falls back to an empty list, as does null input.
            return list ?: ArrayList()
        } ?: return ArrayList()
    }

    @TypeConverter
    fun beanToString(hrm: UserProfile.RecordMaxHrm?): String {
        if (hrm == null) {
            return ""
        }
        val hrmString = JsonUtils.toJson(hrm)
        Logger.d(TAG, "hrmString --- $hrmString")
        return hrmString
    }

    @TypeConverter
    fun stringToBean(str: String?): UserProfile.RecordMaxHrm {
        Logger.d(TAG, "str --- $str")
        if (str.isNullOrEmpty()) {
            // Null or empty text yields a fixed default record instead of parsing.
            return UserProfile.RecordMaxHrm(178, "auto", 178)
        }
        val hrm = JsonUtils.fromJson(str, UserProfile.RecordMaxHrm::class.java) as UserProfile.RecordMaxHrm
        Logger.d(TAG, "hrm --- $hrm")
        return hrm
    }
}
