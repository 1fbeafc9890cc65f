/*
 * Room type converter that stores a string list as one string joined by comma and space.
 */
package com.xiaomi.fitness.account.user

import androidx.room.TypeConverter

/**
 * String类型的jsonArray converter
 */
class StringJsonArrayCoverter {
    //转json array String
    @TypeConverter
    fun JsonArrayToString(dids: List<String>?): String {
        return dids?.joinToString() ?: ""
    }

    //转List<String>
    @TypeConverter
    fun stringToJsonArray(dids: String?): List<String> {
        // Null or empty text yields an empty list.
        return dids?.takeIf { it.isNotEmpty() }?.split(", ")?.toMutableList() ?: ArrayList()
    }
}
