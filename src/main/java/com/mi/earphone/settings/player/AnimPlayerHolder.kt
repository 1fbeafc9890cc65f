/*
 * Keeps one shared ExoPlayer that streams media over HTTP through the disk cache defined beside
 * it. The player is built on the first read of player and reused until release() drops it, after
 * which the next read builds a fresh player with the same trackSelector and cache.
 */
package com.mi.earphone.settings.player

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.xiaomi.fitness.common.extensions.getApplication
import com.google.android.exoplayer2.trackselection.TrackSelector

class AnimPlayerHolder {
    companion object {
        val holder = AnimPlayerHolder()
    }

    /**
     * Created once per holder and handed to every player it builds, so each rebuilt player uses
     * this same selector object.
     */
    val trackSelector: TrackSelector = DefaultTrackSelector(getApplication())
    private var playerInstance: ExoPlayer? = null
    val player: ExoPlayer
        get() {
            // Built lazily on first access; later reads return the same player until release()
            // is called.
            if (playerInstance == null) {
                playerInstance = constructPlayer()
            }
            return playerInstance!!
        }

    private fun constructPlayer(): ExoPlayer {
        val builder = ExoPlayer.Builder(getApplication())
            .setTrackSelector(trackSelector)
        val dataSourceFactory = DefaultHttpDataSource.Factory()
        // Reads are served from the shared cache when the data is there and otherwise fetched over
        // HTTP by the upstream factory.
        val factory = CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(dataSourceFactory)
        builder.setMediaSourceFactory(DefaultMediaSourceFactory(factory))
        return builder.build()
    }

    fun release() {
        // Releases and clears the field, so a later read of player builds a new one.
        playerInstance?.release()
        playerInstance = null
    }
}
