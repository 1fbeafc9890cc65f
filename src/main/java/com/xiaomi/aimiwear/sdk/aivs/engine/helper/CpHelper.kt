/*
 * Maps numeric content-provider source ids to app package names, and reads and writes the selected
 * music and radio sources through the auth helpers. Setting a music source stores it and, for ids
 * 2 and 3, also pushes the matching package to the music API service as the current provider.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.helper

import com.xiaomi.ability.music.MusicApiService
import com.xiaomi.ability.music.helper.MusicAuthHelper
import com.xiaomi.ability.radio.helper.RadioAuthHelper
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

object CpHelper {
    /**
     * Builds a fresh mutable list on each call, so callers may edit it without affecting later
     * calls.
     */
    fun musicSources() = mutableListOf<Pair<Int, String>>(
        2 to "com.tencent.qqmusic",
        3 to "com.netease.cloudmusic"
    )

    fun radioStationSources() = mutableListOf<Pair<Int, String>>(
        4 to "com.ximalaya.ting.android"
    )

    fun getMusicSource(): Int {
        val musicSource = MusicAuthHelper.getMusicSource()
        mLogHooker?.i(TAG_PREFIX + "CpHelper", "getMusicSource:$musicSource")
        return musicSource
    }

    fun getRawMusicSource(): Int {
        return MusicAuthHelper.getRawMusicSource()
    }

    /**
     * Only the two music ids are valid, so radio id 4 returns false.
     */
    fun isValidSource(source: Int): Boolean {
        return source == 2 || source == 3
    }

    fun setMusicSource(source: Int) {
        mLogHooker?.i(TAG_PREFIX + "CpHelper", "setMusicSource:$source")
        MusicAuthHelper.setMusicSource(source)
        when (source) {
            2 -> {
                MusicApiService.INSTANCE.updateCurMusicCp("com.tencent.qqmusic")
            }

            3 -> {
                MusicApiService.INSTANCE.updateCurMusicCp("com.netease.cloudmusic")
            }
        }
    }

    fun getRadioStationSource() = RadioAuthHelper.getRadioSource().takeIf { it != 0 } ?: 0

    fun setRadioStationSource(source: Int) {
        val src = source.takeIf { it != 0 } ?: 0
        RadioAuthHelper.setRadioSource(src)
    }
}
