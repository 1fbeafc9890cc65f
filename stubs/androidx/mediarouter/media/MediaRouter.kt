// Stand-in for androidx.mediarouter's MediaRouter (not served by the registry): only unselect, done on the platform's media router.
package androidx.mediarouter.media

import android.content.Context

class MediaRouter private constructor(private val router: android.media.MediaRouter?) {

    companion object {
        const val UNSELECT_REASON_UNKNOWN = 0

        fun getInstance(context: Context) =
            MediaRouter(context.getSystemService(Context.MEDIA_ROUTER_SERVICE) as? android.media.MediaRouter)
    }

    /** Leaves the selected route for the default (system) audio route. */
    fun unselect(reason: Int) {
        router?.run { selectRoute(android.media.MediaRouter.ROUTE_TYPE_LIVE_AUDIO, defaultRoute) }
    }
}
