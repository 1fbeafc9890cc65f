/*
 * Builds the option data for the settings screens: dialog durations from constants, and music and
 * radio source entries whose installed and authorized flags are worked out from the shared library
 * context at call time. Each source entry combines a localized description, a package install
 * check and an auth-helper check. Settings item ids are read by reflection from
 * SettingsConstants.ItemIds, with a fixed list used if that reflection fails.
 */
package com.xiaomi.ai.internal.config

import androidx.annotation.Keep
import com.xiaomi.ability.common.LibContextHolder
import com.xiaomi.ability.music.helper.MusicAuthHelper
import com.xiaomi.ability.radio.helper.RadioAuthHelper
import com.xiaomi.ai.internal.R
import com.xiaomi.ai.internal.constants.SettingsConstants
import com.xiaomi.ai.internal.o95.DeprecatingMethods
import com.xiaomi.ai.wear.spec.model.MediaItem

@Keep
object SettingsConfig {
    fun getDialogDurationOptions(): Array<Int> = SettingsConstants.DialogDurations.ALL_DURATIONS

    /**
     * The install and auth helpers are called again on every invocation, so the flags are not kept
     * between calls.
     */
    fun getMusicSourceOptions(): List<MediaItem> {
        val context = LibContextHolder.context
        val neteaseDesc = context.getString(R.string.music_desc)
        val neteaseInstalled = DeprecatingMethods.isInstalledForPackage(context, "com.netease.cloudmusic")
        // The auth result is joined with a second install check, so an authorized but uninstalled
        // app reports false; when auth is false, && skips that second check.
        val neteasePermissions = MusicAuthHelper.isMusicCpAuthed("com.netease.cloudmusic") &&
            DeprecatingMethods.isInstalledForPackage(context, "com.netease.cloudmusic")

        val qqDesc = context.getString(R.string.music_desc)
        val qqInstalled = DeprecatingMethods.isInstalledForPackage(context, "com.tencent.qqmusic")
        val qqPermissions = MusicAuthHelper.isMusicCpAuthed("com.tencent.qqmusic") &&
            DeprecatingMethods.isInstalledForPackage(context, "com.tencent.qqmusic")

        return listOf(
            MediaItem(
                "music_netease",
                "网易云音乐",
                3,
                neteaseDesc,
                "com.netease.cloudmusic",
                neteaseInstalled,
                neteasePermissions
            ),
            MediaItem(
                "music_qq",
                "QQ音乐",
                2,
                qqDesc,
                "com.tencent.qqmusic",
                qqInstalled,
                qqPermissions
            )
        )
    }

    /**
     * This builds a single entry the same way as the music sources, using the radio auth helper
     * instead of the music one.
     */
    fun getRadioSourceOptions(): List<MediaItem> {
        val context = LibContextHolder.context
        val ximalayaDesc = context.getString(R.string.radio_desc)
        val ximalayaInstalled = DeprecatingMethods.isInstalledForPackage(context, "com.ximalaya.ting.android")
        val ximalayaPermissions = RadioAuthHelper.isRadioCpAuthed("com.ximalaya.ting.android") &&
            DeprecatingMethods.isInstalledForPackage(context, "com.ximalaya.ting.android")

        return listOf(
            MediaItem(
                "radio_fm",
                "喜马拉雅",
                4,
                ximalayaDesc,
                "com.ximalaya.ting.android",
                ximalayaInstalled,
                ximalayaPermissions
            )
        )
    }

    /**
     * Each of the two known display names maps to itself; any other string, including an empty
     * one, gives null.
     */
    fun getMusicSourceFromDisplayName(displayName: String): String? {
        return when (displayName) {
            "网易云音乐" -> "网易云音乐"
            "QQ音乐" -> "QQ音乐"
            else -> null
        }
    }

    fun getAllSettingsItemIds(): List<String> {
        return try {
            // Only String-typed fields are kept, and each is read as a static value through
            // get(null).
            val existingFields = SettingsConstants.ItemIds::class.java.declaredFields
                .filter { it.type == String::class.java }
            existingFields.mapNotNull { field ->
                try {
                    // A field that fails to read or is not a String becomes null and is dropped by
                    // mapNotNull, so one bad field does not empty the whole list.
                    field.get(null) as? String
                } catch (e: Exception) {
                    null
                }
            }
        } catch (e: Exception) {
            // Fixed list used when the ids cannot be read by reflection
            listOf(
                "wake_up_switch",
                "voice_optimization_switch",
                "voice_selection",
                "smart_home_control",
                "music_source",
                "background_location",
                "conversation_history",
                "memory_record",
                "learning_guide",
                "music_netease",
                "music_qq"
            )
        }
    }

    /**
     * Unlike getAllSettingsItemIds, every declared field is compared, not only String ones, and
     * reflection errors reach the caller instead of a fallback list.
     */
    @Throws(IllegalAccessException::class)
    fun isValidSettingsItemId(id: String): Boolean {
        return SettingsConstants.ItemIds::class.java.declaredFields.any { field ->
            field.get(null) == id
        }
    }
}
