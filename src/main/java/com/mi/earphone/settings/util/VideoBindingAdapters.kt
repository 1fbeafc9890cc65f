/*
 * Binding adapter for the videoUrl and playerListener attributes of a PlayerView. It uses the one
 * player shared through AnimPlayerHolder. A null url hides the view. Otherwise the player loads
 * the url, prepares, is set to start when ready and receives the bound listener. It is then
 * attached to the view, and the view is shown.
 */
package com.mi.earphone.settings.util

import androidx.databinding.BindingAdapter
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.mi.earphone.settings.player.AnimPlayerHolder
import com.xiaomi.fitness.extensions.gone
import com.xiaomi.fitness.extensions.visible

object VideoBindingAdapters {

    @JvmStatic
    @BindingAdapter(requireAll = false, value = ["videoUrl", "playerListener"])
    fun setVideoParams(view: PlayerView, url: String?, listener: Player.Listener) {
        if (url == null) {
            view.gone()
            return
        }
        val exoPlayer =
            AnimPlayerHolder.holder.player
        // When the shared player is already playing, the call returns without loading media,
        // adding the listener or showing the view.
        if (exoPlayer.isPlaying) {
            return
        }
        exoPlayer.apply {
            setMediaItem(MediaItem.fromUri(url))
            prepare()
            setPlayWhenReady(true)
            addListener(listener)
        }
        view.player = exoPlayer
        view.videoSurfaceView
        view.visible()
    }
}
