/*
 * Checks location permissions and looks up the device location, either once or as ongoing updates.
 * getLocation first requires fine-location permission. On Android 11+ it hands off to
 * getLocationWithTimeout, which runs getLocationImpl on the IO dispatcher against a 1200 ms timer;
 * older versions use the network provider's cached fix or wait for one network update. These paths
 * share one lazily created LocationManager and record fixes in lastLocation, and locationJob lets
 * a newer timed request cancel an older one. requestLocationUpdate and removeUpdates register and
 * unregister a caller's listener on that same manager.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.helper

import android.Manifest
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import androidx.annotation.RequiresApi
import androidx.annotation.RequiresPermission
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import com.xiaomi.aimiwear.sdk.base.tools.ActivityManagerUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LocationHelper {
    /**
     * Latest fix stored by the lookups; requestLocationUpdate reads it only to decide whether to
     * fetch an initial location first. Fallback last-known fixes in getLocationImpl are not stored
     * here.
     */
    var lastLocation: Location? = null
    /**
     * Coroutine of the most recent timed request; it is cancelled when a new timed request starts
     * or when getLocationImpl delivers a result.
     */
    var locationJob: Job? = null
    /**
     * Null until getLocation, getLocationImpl or requestLocationUpdate creates it, so
     * removeUpdates before then does nothing.
     */
    var locationManager: LocationManager? = null

    /**
     * 用于获取用户定位的权限的方法，目前添加了 android11 版本的处理方式
     */
    fun backLocationAllowBackup(context: Context): Boolean {
        val state = context.checkSelfPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val activity = ActivityManagerUtil.currentFragmentActivity
        // No current activity means no rationale, so the first return branch cannot apply.
        val shouldShowRationale = activity != null && ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)

        val hasForegroundPermission =
            ContextCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

        // Always false below Q, because the background permission is only checked from Q on.
        val hasNoBackgroundPermission = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) &&
            (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) !=
                PackageManager.PERMISSION_GRANTED)

        val hasFullPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContextCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        }
        aiLogi(this,
            "backLocationAllowBackup，state = $state, shouldShowRationale = $shouldShowRationale, " +
                "hasForegroundPermission = $hasForegroundPermission,hasNoBackgroundPermission = $hasNoBackgroundPermission, " +
                "hasFullPermission = $hasFullPermission")

        // Traced case by case: whenever fine location is granted the result is true (Q+: full
        // permission or the foreground-only branch; below Q: hasFullPermission). So false needs
        // fine location denied and no rationale case.
        return if (state == PackageManager.PERMISSION_DENIED && shouldShowRationale) {
            // 用户拒绝过后台定位权限，且需要展示权限说明
            true
        } else if (hasForegroundPermission && hasNoBackgroundPermission) {
            // 有前台定位权限，但缺少后台定位权限
            true
        } else {
            // 有足够的权限直接返回true
            hasFullPermission
        }
    }

    /**
     * 用于获取用户定位的权限的方法，目前添加了 android11 版本的处理方式
     */
    fun backLocationAllow(context: Context): Boolean {
        // From Android 10 the background permission check can fail while the fine-location app op
        // is still allowed, so the AppOps check acts as a fallback. Below Q, fine location alone
        // counts.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            (context.checkSelfPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                ==
                PackageManager.PERMISSION_GRANTED
                || appOpsFineLocationAlwaysAllowed(context))
        } else {
            (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED)
        }
    }


    /**
     * Android 11+ 传统权限校验失败时，使用 AppOps 检查定位权限。
     */
    private fun appOpsFineLocationAlwaysAllowed(context: Context): Boolean {
        // Without runtime fine permission the AppOps mode is never consulted, so a permissive op
        // alone cannot make this true.
        if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return false
        }
        return try {
            // A missing or unexpected service yields false instead of throwing.
            val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager ?: return false
            // The only caller reaches this on Q+, so the deprecated branch is taken only if the
            // method is called on older versions.
            val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_FINE_LOCATION, android.os.Process.myUid(), context.packageName)
            } else {
                @Suppress("DEPRECATION")
                appOps.checkOpNoThrow(AppOpsManager.OPSTR_FINE_LOCATION, android.os.Process.myUid(), context.packageName)
            }
            (mode == AppOpsManager.MODE_ALLOWED)
                .also { aiLogi(this, "backLocationAllow appOps fallback, mode=$mode, allowed=$it") }
        } catch (e: Exception) {
            // Any failure of the AppOps query counts as not allowed.
            aiLogW(this, "backLocationAllow appOps check failed: ${e.message}")
            false
        }
    }

    /**
     * 获取当前位置，Android 11 及以上带超时获取，低版本优先使用网络定位的缓存位置
     */
    @SuppressLint("MissingPermission")
    fun getLocation(
        context: Context,
        callback: (location: Location?) -> Unit
    ) {
        // Coarse permission alone is not enough here, unlike requestLocationUpdate; the callback
        // gets null synchronously.
        if (ContextCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            aiLogW(this, "缺少定位权限")
            callback(null)
            return
        }

        // Android 11+ gets a bounded wait; below it there is no timeout, so the callback waits for
        // the network provider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getLocationWithTimeout(context, callback)
        } else {
            if (locationManager == null) {
                locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            }
            try {
                // Only the network provider is used on this path; a cached fix answers at once.
                val location = locationManager?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                if (location != null) {
                    lastLocation = location
                    callback(location)
                } else {
                    // 没有缓存位置时，等待一次网络定位更新
                    locationManager?.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER, 0, 0F,
                        object : LocationListener {
                            // The listener is removed after the first fix, so the callback gets
                            // one answer from it.
                            override fun onLocationChanged(location: Location) {
                                lastLocation = location
                                callback(location)
                                locationManager?.removeUpdates(this)
                            }

                            @Deprecated("Deprecated in Java")
                            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {

                            }

                            override fun onProviderEnabled(provider: String) {

                            }

                            // If the network provider is disabled during the wait, the wait ends
                            // with null and the listener is removed.
                            override fun onProviderDisabled(provider: String) {
                                callback(null)
                                locationManager?.removeUpdates(this)
                            }
                        })
                }
            } catch (e: Exception) {
                // Exceptions from the cache read or the listener registration become a null
                // answer.
                aiLogE(this, "获取位置失败", e)
                callback(null)
            }
        }
    }

    /**
     * 注意：此方法需在子线程中调用，避免阻塞主线程
     */
    @RequiresApi(Build.VERSION_CODES.R)
    @RequiresPermission(ACCESS_FINE_LOCATION)
    private fun getLocationImpl(context: Context, onSuccess: (location: Location?) -> Unit) {
        if (locationManager == null) {
            locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        }
        // Local copy so the nullable field can be used without repeated null checks.
        val locationManager = this.locationManager
        if (locationManager == null) {
            aiLogE(this, "get LOCATION_SERVICE failed")
            onSuccess(null)
            return
        }
        // Network is preferred over GPS; e.g. network disabled and GPS enabled selects GPS, and
        // neither enabled gives null at once.
        val provider = listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER)
            .firstOrNull { locationManager.isProviderEnabled(it) }
        if (provider == null) {
            aiLogE(this, "No available location provider (NETWORK or GPS)")
            onSuccess(null)
            return
        }
        try {
            // The result is delivered on the main executor even though this method runs on the IO
            // dispatcher.
            locationManager.getCurrentLocation(
                provider,
                CancellationSignal(),
                context.mainExecutor
            ) {
                // Cancelling the timed job stops its pending delay, so the timeout's null is not
                // sent after a real answer.
                locationJob?.cancel()
                // A null current fix falls back to the provider's last known fix, which may also
                // be null.
                it?.run {
                    lastLocation = this
                    onSuccess(this)
                } ?: onSuccess(locationManager.getLastKnownLocation(provider))
            }
        } catch (e: Exception) {
            // If the request cannot be issued, the last known fix for the chosen provider is
            // returned instead.
            onSuccess(locationManager.getLastKnownLocation(provider))
        }
    }

    @RequiresPermission(ACCESS_FINE_LOCATION)
    @RequiresApi(Build.VERSION_CODES.R)
    fun getLocationWithTimeout(context: Context, onSuccess: (location: Location?) -> Unit) {
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX+ "LocationHelper", "getLocationWithTimeout")
        // Only the newest request keeps its timer; an older pending request's timeout is
        // abandoned.
        locationJob?.cancel()
        val job = MainScope().launch {
            // The coroutine's own Job, used both as the timer to cancel and as the marker that the
            // timeout already answered.
            val timeoutJob = coroutineContext[Job]
            // This returns once getLocationImpl has issued the request, not when a fix arrives, so
            // the 1200 ms delay starts right after.
            withContext(Dispatchers.IO) {
                getLocationImpl(context) { location ->
                    // A result arriving after the timeout already answered is dropped; any earlier
                    // answer ends the timeout.
                    if (timeoutJob != null && timeoutJob.isCompleted && !timeoutJob.isCancelled) return@getLocationImpl
                    // An answer before 1200 ms cancels the timer; e.g. a fix at 400 ms is
                    // delivered and no null follows.
                    timeoutJob?.cancel()
                    onSuccess(location)
                }
            }
            // 1200ms 超时
            delay(1200L)
            // Reached only if nothing answered within 1200 ms.
            onSuccess(null)
        }
        locationJob = job
    }

    fun requestLocationUpdate(
        context: Context, minTimeMs: Long, minDistanceM: Float,
        listener: LocationListener, callback: (location: Location) -> Unit
    ) {
        // Either fine or coarse permission passes this check.
        if (ContextCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            aiLogW(this, "requestLocationUpdates not has location permission.")
            return
        }
        // Reported only after the permission check passes.
        AiSpeechEngine.INSTANCE.onMonitorEvent("update_context")
        // 监听用户的位置变化，触发回调
        try {
            // The initial lookup runs only when no fix is stored; a null result is not passed on,
            // so callback only receives real fixes.
            if (lastLocation == null) {
                getLocation(context) { location ->
                    if (location != null) callback(location)
                }
            }
            // Uses the shared manager, creating it here if no earlier call has done so.
            if (locationManager == null) {
                locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            }
            // Ongoing updates go to the caller's listener, not to callback, and come only from the
            // network provider.
            locationManager?.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER,
                minTimeMs, minDistanceM, listener
            )
        } catch (e: Throwable) {
            // Catching Throwable keeps any registration failure inside this method; the caller is
            // not told.
            aiLogE(this, "requestLocationUpdates error.", e)
        }
    }

    /**
     * Works only on a manager created by an earlier call; the same listener object must be passed.
     */
    fun removeUpdates(listener: LocationListener) {
        locationManager?.removeUpdates(listener)
    }

    companion object {

    }
}
