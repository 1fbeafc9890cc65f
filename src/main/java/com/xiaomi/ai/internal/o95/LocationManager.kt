/*
 * Keeps one process-wide cached Location with the time it was stored, and serves it while it is
 * under 60000 ms old. getLocation answers one-shot requests from that cache or through
 * locationHelper. startObserver registers this object for continuous updates, which reach
 * updateLocation through onLocationChanged or the helper callback. All paths share curLocation and
 * lastLocationTimeMs, and stopObserver, also run on the owner's ON_STOP, removes the registration.
 */
package com.xiaomi.ai.internal.o95

import android.content.Context
import android.location.Location
import android.location.LocationListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.engine.helper.LocationHelper
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object LocationManager : LocationListener {
    private var curLocation: Location? = null
    /**
     * Starts at 0, so the first freshness check always fails.
     */
    private var lastLocationTimeMs = 0L

    private val locationHelper = LocationHelper()
    /**
     * Stores the location and stamps the time even when location is null; a null entry still fails
     * every freshness check, because those checks also need a non-null location. It then posts a
     * "location" monitor event to the engine from a new MainScope, so the engine call runs on the
     * main dispatcher.
     */
    fun updateLocation(location: Location?) {
        curLocation = location
        lastLocationTimeMs = System.currentTimeMillis()
        if (LOG_DEBUG) {
            mLogHooker?.d("${TAG_PREFIX}LocationManager", "updateLocation: update location context")
        }

        MainScope().launch {
            AiSpeechEngine.INSTANCE.onMonitorEvent("location")
        }
    }

    /**
     * Returns the cached value whatever its age, without making a request.
     */
    fun curLocation(): Location? {
        val localLocation = curLocation
        if (LOG_DEBUG) {
            mLogHooker?.d("${TAG_PREFIX}LocationManager", "curLocation: use cached")
        }
        return localLocation
    }

    fun getLocation(context: Context, callback: (Location?) -> Unit) {
        // Age of the cache: a location stored at T and asked for at T+30000 is under the 60000
        // limit and is returned at once, while at T+61000 the request goes to locationHelper.
        val timeDuration = System.currentTimeMillis() - lastLocationTimeMs
        // Captured before the request, so the fallback below returns the value held at call time,
        // even if it is stale or null.
        val cacheLocation = curLocation
        if (timeDuration < 60000 && cacheLocation != null) {
            if (LOG_DEBUG) {
                mLogHooker?.d("${TAG_PREFIX}LocationManager", "getLocation: returning use cached")
            }
            callback.invoke(cacheLocation)
            return
        }
        locationHelper.getLocation(context) { location: Location? ->
            if (location == null) {
                if (LOG_DEBUG) {
                    mLogHooker?.d("${TAG_PREFIX}LocationManager", "getLocation: use cached")
                }
                callback.invoke(cacheLocation)
            } else {
                if (LOG_DEBUG) {
                    mLogHooker?.d(
                        "${TAG_PREFIX}LocationManager",
                        "getLocation: get and update cache"
                    )
                }
                // Refreshes the cache directly; unlike updateLocation, this path posts no monitor
                // event.
                curLocation = location
                lastLocationTimeMs = System.currentTimeMillis()
                callback.invoke(location)
            }
        }
    }

    override fun onLocationChanged(location: Location) {
        updateLocation(location)
    }


    fun startObserver(context: Context, lifecycleOwner: LifecycleOwner? = null) {
        // With a fresh cached location, nothing is registered and no lifecycle observer is added.
        if (System.currentTimeMillis() - lastLocationTimeMs < 60000 && curLocation != null) {
            if (LOG_DEBUG) {
                mLogHooker?.d("${TAG_PREFIX}LocationManager", "startObserver: use cached")
            }
            return
        }
        if (LOG_DEBUG) {
            mLogHooker?.d("${TAG_PREFIX}LocationManager", "startObserver: request location")
        }
        // Passes a callback that also feeds updateLocation, so both delivery routes write the same
        // cache.
        locationHelper.requestLocationUpdate(context, 60 * 1000, 5f, this) {
            updateLocation(it)
        }
        lifecycleOwner?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (LOG_DEBUG) {
                    mLogHooker?.d("${TAG_PREFIX}LocationManager", "LocationObserver onStateChanged:$event")
                }
                when (event) {
                    Lifecycle.Event.ON_STOP -> {
                        stopObserver()
                    }
                    else -> {
                    }
                }
            }
        })
    }

    /**
     * Keeps the cached location and its timestamp, so getLocation can still serve them while they
     * are fresh.
     */
    fun stopObserver() {
        locationHelper.removeUpdates(this)
    }

}
