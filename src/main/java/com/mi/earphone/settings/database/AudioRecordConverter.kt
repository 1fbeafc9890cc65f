/*
 * Room type converters that store ASR result lists, recording properties and translations as Gson
 * JSON text, and read them back into objects.
 */
package com.mi.earphone.settings.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.AudioRecordProperties
import com.mi.earphone.settings.ui.voicetranslation.AsrResultItem
import com.mi.earphone.settings.ui.voicetranslation.Translation

class AudioRecordConverter {

    /**
     * A null list serializes to the JSON text null, and the reverse converter turns that text back
     * into null.
     */
    @TypeConverter
    fun asrResultItemListToString(data: List<AsrResultItem>?): String = Gson().toJson(data)

    /**
     * The anonymous TypeToken keeps the List element type, so Gson builds AsrResultItem objects
     * instead of generic maps.
     */
    @TypeConverter
    fun stringToAsrResultItemList(json: String): List<AsrResultItem>? = Gson().fromJson(
        json,
        object : TypeToken<List<AsrResultItem>>() {}.type
    )

    @TypeConverter
    fun audioRecordPropertiesToString(data: AudioRecordProperties?): String = Gson().toJson(data)

    @TypeConverter
    fun stringToAudioRecordProperties(json: String): AudioRecordProperties? = Gson().fromJson(
        json,
        object : TypeToken<AudioRecordProperties>() {}.type
    )

    @TypeConverter
    fun translationToString(data: Translation?): String = Gson().toJson(data)

    @TypeConverter
    fun stringToTranslation(json: String): Translation? = Gson().fromJson(json, Translation::class.java)

}
