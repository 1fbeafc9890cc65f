/*
 * Round-trips a Song, with its Album and Singer, through a Parcel under versions 1 and 2 of the
 * XmControlProtocol singleton, and checks that the fields come back.
 */
package com.ximalaya.ting.android.host.service.xmcontrolapi

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SongTest {

    private fun roundTrip(song: Song): Song {
        // Writes, rewinds to position 0 so CREATOR reads from the start, and recycles the parcel
        // after reading.
        val parcel = Parcel.obtain()
        song.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return Song.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun songSurvivesParcelWithPlainAndJsonCover() {
        val song = Song().apply {
            songId = "42"; title = "Morning news"; coverUrl = "http://cover.example/1.png"; setAvailable(true)
            album = Album().apply { albumId = 7; albumName = "News" }
            singer = Singer().apply { singerId = 3; name = "Host" }
        }
        for (version in listOf(1, 2)) {
            // The version is set on a shared singleton before each round trip, so each pass runs
            // under one version.
            XmControlProtocol.getInstance().setVersion(version)
            val copy = roundTrip(song)
            assertEquals("42", copy.songId)
            assertEquals("News", copy.album.albumName)
            assertEquals("Host", copy.singer.name)
            assertEquals("http://cover.example/1.png", copy.coverUrl)
            assertTrue(copy.available)
        }
        // Leaves the singleton at version 1 after the loop, so later code does not inherit version
        // 2.
        XmControlProtocol.getInstance().setVersion(1)
    }
}
