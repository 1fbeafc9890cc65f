/*
 * Checks which music app the music service treats as current. With no music app installed it
 * reports a default package, and after another supported app is installed it reports that one. A
 * request for an unsupported package is answered with "Not Support." through its callback.
 */
package com.xiaomi.ability.music

import android.content.pm.PackageInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MusicSourceTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun install(pkg: String) =
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg })

    @Test
    fun theMusicAppFallsBackToTheInstalledOneAndOtherAppsAreNotSupported() {
        val music = MusicApiService()
        // All three callbacks are no-ops; the test reads results through return values and the
        // favourite callback.
        music.init(app, { _, _, _, _, _ -> }, { _, _, _, _, _, _ -> }, { _, _ -> })
        assertEquals("com.tencent.qqmusic", music.curMusicCp())

        install("com.netease.cloudmusic")
        assertEquals("com.netease.cloudmusic", music.curMusicCp())

        install("com.other.player")
        var answer: String? = null
        // The answer is delivered through the callback's third argument, its message.
        music.addToFavourite("com.other.player", "song-1") { _, _, msg -> answer = msg }
        assertEquals("Not Support.", answer)
    }
}
