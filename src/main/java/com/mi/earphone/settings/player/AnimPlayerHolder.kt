package com.mi.earphone.settings.player

import com.google.android.exoplayer2.n2_2
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.e_2
import com.google.android.exoplayer2.y1_2
import com.xiaomi.fitness.common.extensions.getApplication
import o2.j_2

class AnimPlayerHolder {
    companion object {
        val holder = AnimPlayerHolder()
    }

    /**
     * A single selector instance is kept so the player built below and any caller share the same
     * track selection.
     */
    val trackSelector: j_2 = DefaultTrackSelector(getApplication())
    private var playerInstance: y1_2? = null
    val player: y1_2
        get() {
            // Built lazily on first access; later reads return the same player until the process
            // ends.
            if (playerInstance == null) {
                playerInstance = constructPlayer()
            }
            return playerInstance!!
        }

    private fun constructPlayer(): y1_2 {
        val builder = n2_2.b(getApplication())
            .O(trackSelector)
        val dataSourceFactory = e_2.b()
        val factory = CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(dataSourceFactory)
        builder.I(com.google.android.exoplayer2.source.e_2(factory))
        return builder.x()
    }

    fun release() {
        // Only releases; the field keeps the released player, so a later read of player returns it
        // rather than building a new one.
        playerInstance?.release()
    }
}
