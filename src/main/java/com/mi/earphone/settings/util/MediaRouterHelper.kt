/*
 * Watches volume changes on user media routes through the system MediaRouter and stops speech
 * playback whenever a route's volume drops below the last value seen. Events arrive only between
 * addCallback and removeCallback, and only the volume callback acts; every other route callback is
 * empty.
 */
package com.mi.earphone.settings.util

import android.media.MediaRouter
import androidx.core.content.ContextCompat
import com.mi.earphone.speech.sdk.HexaSpeechSDK
import com.mi.earphone.speech.tools.AudioUtils
import com.xiaomi.fitness.common.extensions.application
import com.xiaomi.fitness.common.log.Logger

class MediaRouterHelper :  MediaRouter.Callback(){

    private val mediaRouter = ContextCompat.getSystemService(application, MediaRouter::class.java)
    /**
     * Holds the last volume seen, starting from AudioUtils.getVolume() at construction, so that
     * the first event is compared against the volume at the time this object was created.
     */
    private var previousVolume = AudioUtils.getVolume()

    fun addCallback(){
        // Listens to user-type routes; the unfiltered flag asks for events that would otherwise be
        // filtered out.
        mediaRouter?.addCallback(
            MediaRouter.ROUTE_TYPE_USER,
            this,
            MediaRouter.CALLBACK_FLAG_UNFILTERED_EVENTS
        )
        Logger.d("MediaRouterHelper addCallback $mediaRouter")
    }

    override fun onRouteAdded(router: MediaRouter?, info: MediaRouter.RouteInfo?) {
    }

    override fun onRouteGrouped(
        router: MediaRouter?,
        info: MediaRouter.RouteInfo?,
        group: MediaRouter.RouteGroup?,
        index: Int
    ) {
    }

    override fun onRouteRemoved(router: MediaRouter?, info: MediaRouter.RouteInfo?) {
    }


    override fun onRouteSelected(router: MediaRouter?, type: Int, info: MediaRouter.RouteInfo?) {
    }

    override fun onRouteUnselected(router: MediaRouter?, type: Int, info: MediaRouter.RouteInfo?) {
    }

    override fun onRouteUngrouped(
        router: MediaRouter?,
        info: MediaRouter.RouteInfo?,
        group: MediaRouter.RouteGroup?
    ) {
    }

    override fun onRouteChanged(router: MediaRouter?, info: MediaRouter.RouteInfo?) {
    }

    // Lowering the volume stops the current speech playback
    override fun onRouteVolumeChanged(router: MediaRouter?, info: MediaRouter.RouteInfo?) {
        // A null route counts as volume 0, so it stops playback whenever the previous volume was
        // above 0.
        val currentVolume = info?.volume ?: 0
        Logger.d("previousVolume:$previousVolume currentVolume:$currentVolume")
        // Only a strict drop stops speech: going from 8 to 5 stops it, while 5 to 7 or 5 to 5 does
        // not.
        if (currentVolume < previousVolume) {
            HexaSpeechSDK.stop()
        }
        // The value is updated on every event, so each comparison is against the latest volume.
        previousVolume = currentVolume
    }

    fun removeCallback(){
        mediaRouter?.removeCallback(this)
        Logger.d("MediaRouterHelper removeCallback $mediaRouter")
    }
}
