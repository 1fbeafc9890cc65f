/*
 * Requests Android location access in two stages, basic fine plus coarse location and then
 * background location, and reports each outcome through small callback interfaces.
 * requestFullLocationPermissions stores its FullPermissionCallback in mFullPermissionCallback and
 * starts whichever stage is missing. The answer to a prompt is handled by handlePermissionResult,
 * which re-reads the grants and, after a basic grant, chains into
 * requestBackgroundLocationPermission before notifying and clearing the stored callback.
 * hasAskedBefore and hasAskedBackgroundBefore live in this singleton for the whole process, so
 * each stage prompts once without a rationale and later calls report denial instead.
 */
package com.xiaomi.ai.internal.android.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.xiaomi.aimiwear.sdk.base.log.aiLogi

/**
 * 定位权限工具类，用于处理基础位置权限和后台位置权限的获取
 */
object LocationUtils {
    /**
     * 定位权限请求码
     */
    const val LOCATION_PERMISSION_REQUEST_CODE = 1001
    /**
     * Request code of the single-permission background prompt; handlePermissionResult branches on
     * this and LOCATION_PERMISSION_REQUEST_CODE, and ignores any other code.
     */
    const val BACKGROUND_PERMISSION_REQUEST_CODE = 1002
    /**
     * Set once the basic request has asked; a later basic request without a rationale goes
     * straight to denial instead of prompting. The background request keeps its own flag.
     */
    var hasAskedBefore = false
    var hasAskedBackgroundBefore = false

    /**
     * Both entries must be granted for the basic stage to count as done, as checked by
     * hasBasicLocationPermissions.
     */
    val LOCATION_PERMISSIONS = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    val BACKGROUND_LOCATION_PERMISSION =
        Manifest.permission.ACCESS_BACKGROUND_LOCATION


    /**
     * The callback here only hears outcomes decided without a prompt: an immediate grant when both
     * permissions are held, or a denial once the no-rationale prompt has been used. When a prompt
     * is shown, its result reaches handlePermissionResult, not this callback.
     */
    fun requestLocationPermissions(activity: Activity, callback: PermissionCallback) {
        val deniedPermissions = mutableListOf<String>()

        LOCATION_PERMISSIONS.forEach { permission ->
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission)
            }
        }

        if (deniedPermissions.isEmpty()) {
            callback.onPermissionGranted()
            return
        }

        // True if either permission should show a rationale, which Android returns when the user
        // denied it before without blocking further prompts.
        val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(
            activity, Manifest.permission.ACCESS_FINE_LOCATION
        ) || ActivityCompat.shouldShowRequestPermissionRationale(
            activity, Manifest.permission.ACCESS_COARSE_LOCATION
        )

        when {
            shouldShowRationale -> {
                // Requests only the missing ones; for example with coarse granted and fine
                // missing, the array holds just fine location.
                ActivityCompat.requestPermissions(
                    activity,
                    deniedPermissions.toTypedArray(),
                    LOCATION_PERMISSION_REQUEST_CODE
                )
            }

            // The first no-rationale call in the process sets the flag and prompts; any later call
            // in this case falls to the else branch.
            !hasAskedBefore -> {
                hasAskedBefore = true
                val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                    activity, deniedPermissions[0]
                )
                "==hasAskedBefore==$shouldShowRationale"
                ActivityCompat.requestPermissions(
                    activity,
                    deniedPermissions.toTypedArray(),
                    LOCATION_PERMISSION_REQUEST_CODE
                )
            }

            else -> {
                // Denial is reported without a prompt and always through onPermissionDenied, never
                // the permanently denied callback.
                callback.onPermissionDenied(deniedPermissions)
            }
        }
    }

    /**
     * Before Q there is no separate background permission, so fine location alone decides; from Q
     * only the background grant is checked, not fine or coarse.
     */
    fun backLocationAllow(context: Context): Boolean {
        // From Q on this checks background location, matching requestBackgroundLocationPermission.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * False if either is missing; for example coarse granted with fine denied returns false.
     */
    fun hasBasicLocationPermissions(activity: Activity): Boolean {
        return LOCATION_PERMISSIONS.all { permission ->
            ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * 后台定位授权结果返回后需要通知的回调
     */
    var mFullPermissionCallback: FullPermissionCallback? = null

    /**
     * Maps a permission result to the internal callbacks built below, which forward to
     * mFullPermissionCallback; when that is null every outcome is dropped.
     */
    fun handlePermissionResult(requestCode: Int, grantResults: IntArray, activity: Activity) {
        when (requestCode) {
            LOCATION_PERMISSION_REQUEST_CODE -> {
                // Denial results from the basic request are passed to mFullPermissionCallback.
                val callback = object : PermissionCallback {
                    override fun onPermissionGranted() {
                        aiLogi("Basic permission granted, requesting background permission")
                        // The basic grant chains directly into the background request, so
                        // mFullPermissionCallback set earlier is notified once the background
                        // step completes.
                        requestBackgroundLocationPermission(activity, object : BackgroundPermissionCallback {
                            // Clears the stored callback after notifying, so a later result cannot
                            // report all granted to it a second time.
                            override fun onBackgroundPermissionGranted() {
                                mFullPermissionCallback?.let {
                                    it.onAllPermissionsGranted()
                                    mFullPermissionCallback = null
                                }
                            }

                            // Denial leaves mFullPermissionCallback set, unlike the grant path.
                            override fun onBackgroundPermissionDenied() {
                                mFullPermissionCallback?.onBackgroundPermissionDenied()
                            }
                        })
                    }

                    override fun onPermissionDenied(deniedPermissions: List<String>) {
                        mFullPermissionCallback?.onBasicPermissionDenied(deniedPermissions)
                    }

                    override fun onPermissionPermanentlyDenied(permanentlyDeniedPermissions: List<String>) {
                        mFullPermissionCallback?.onBasicPermissionPermanentlyDenied(permanentlyDeniedPermissions)
                    }
                }

                val deniedPermissions = mutableListOf<String>()
                val permanentlyDeniedPermissions = mutableListOf<String>()

                // Checks each permission's current state, since grantResults holds only the
                // permissions that were requested.
                LOCATION_PERMISSIONS.forEach { permission ->
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(permission)
                        // A denied permission that no longer shows a rationale is also listed as
                        // permanently denied; for example fine denied with rationale false and
                        // coarse granted yields denied [fine] and permanently denied [fine].
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                            permanentlyDeniedPermissions.add(permission)
                        }
                    }
                }

                when {
                    // The permanent case is checked before plain denial, so one permanently denied
                    // entry wins over any others that could still be asked again.
                    deniedPermissions.isEmpty() -> callback.onPermissionGranted()
                    permanentlyDeniedPermissions.isNotEmpty() ->
                        callback.onPermissionPermanentlyDenied(permanentlyDeniedPermissions)

                    else -> callback.onPermissionDenied(deniedPermissions)
                }
            }

            // Only one permission is requested with this code, so grantResults[0] alone decides
            // the outcome.
            BACKGROUND_PERMISSION_REQUEST_CODE -> {
                val backgroundPermissions = arrayOf(BACKGROUND_LOCATION_PERMISSION)
                val callback = object : PermissionCallback {
                    override fun onPermissionGranted() {
                        mFullPermissionCallback?.let {
                            it.onAllPermissionsGranted()
                            mFullPermissionCallback = null
                        }
                    }

                    override fun onPermissionDenied(deniedPermissions: List<String>) {
                        mFullPermissionCallback?.onBackgroundPermissionDenied()
                    }

                    override fun onPermissionPermanentlyDenied(permanentlyDeniedPermissions: List<String>) {
                        mFullPermissionCallback?.onBackgroundPermissionDenied()
                    }
                }

                // An empty grantResults, which Android returns when the request is interrupted, is
                // treated as a denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callback.onPermissionGranted()
                } else {
                    val deniedPermissions = mutableListOf<String>()
                    val permanentlyDeniedPermissions = mutableListOf<String>()

                    // With empty results nothing is added, so onPermissionDenied gets an empty
                    // list.
                    if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(backgroundPermissions[0])
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                activity, backgroundPermissions[0]
                            )
                        ) {
                            permanentlyDeniedPermissions.add(backgroundPermissions[0])
                        }
                    }

                    when {
                        // Both branches end in onBackgroundPermissionDenied, so the stored
                        // callback cannot tell a permanent denial from a plain one.
                        permanentlyDeniedPermissions.isNotEmpty() ->
                            callback.onPermissionPermanentlyDenied(permanentlyDeniedPermissions)

                        else -> callback.onPermissionDenied(deniedPermissions)
                    }
                }
            }
        }
    }


    /**
     * Checks run in order: below Q report granted; without basic permissions report
     * onBasicPermissionRequired; if background is already held report granted; otherwise prompt or
     * report denial. A prompt's result goes to handlePermissionResult and mFullPermissionCallback,
     * not to this callback.
     */
    fun requestBackgroundLocationPermission(
        activity: Activity,
        callback: BackgroundPermissionCallback
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val isBasic = hasBasicLocationPermissions(activity)
            "requestBackgroundLocationPermission check basic$isBasic"

            if (!hasBasicLocationPermissions(activity)) {
                callback.onBasicPermissionRequired()
                return
            }

            if (ContextCompat.checkSelfPermission(
                    activity, BACKGROUND_LOCATION_PERMISSION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                callback.onBackgroundPermissionGranted()
                return
            }

            val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, BACKGROUND_LOCATION_PERMISSION)
            "requestBackgroundLocationPermission requestPermissions background==${shouldShowRationale}"
            val shouldShowRequestPermissionRationale =
                ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    BACKGROUND_LOCATION_PERMISSION
                )
            // With a rationale the prompt is shown every time, regardless of
            // hasAskedBackgroundBefore.
            if (shouldShowRequestPermissionRationale) {
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(BACKGROUND_LOCATION_PERMISSION),
                    BACKGROUND_PERMISSION_REQUEST_CODE
                )
            } else {
                // Without a rationale, a request is made only if hasAskedBackgroundBefore is still
                // false; otherwise the denial is reported without prompting.
                if (!hasAskedBackgroundBefore) {
                    hasAskedBackgroundBefore = true
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(BACKGROUND_LOCATION_PERMISSION),
                        BACKGROUND_PERMISSION_REQUEST_CODE
                    )
                }else{
                    callback.onBackgroundPermissionDenied()
                }
            }
        } else {
            // Below Q background location is not a separate runtime permission, so this step is
            // treated as granted.
            callback.onBackgroundPermissionGranted()
        }


    }

    /**
     * Stores the callback first so handlePermissionResult can reach it once a prompt is answered.
     * If basic permissions are missing only the basic request is made here, and the background
     * step follows from handlePermissionResult after the grant; otherwise the background step
     * starts at once.
     */
    fun requestFullLocationPermissions(activity: Activity, callback: FullPermissionCallback) {
        mFullPermissionCallback = callback
        val isBasic = hasBasicLocationPermissions(activity)
        "requestFullLocationPermissions....$isBasic"
        if (!hasBasicLocationPermissions(activity)) {
            requestLocationPermissions(activity, object : PermissionCallback {
                // Logs only; with basic permissions just found missing, the grant that matters
                // arrives through handlePermissionResult.
                override fun onPermissionGranted() {
                    aiLogi("on basic permission granted")
                }

                override fun onPermissionDenied(deniedPermissions: List<String>) {
                    callback.onBasicPermissionDenied(deniedPermissions)
                }

                override fun onPermissionPermanentlyDenied(permanentlyDeniedPermissions: List<String>) {
                    callback.onBasicPermissionPermanentlyDenied(permanentlyDeniedPermissions)
                }
            })
        } else {
            requestBackgroundLocationPermission(
                activity,
                object : BackgroundPermissionCallback {
                    // A background grant or denial is forwarded; the basic-required callback
                    // keeps its empty default.
                    override fun onBackgroundPermissionGranted() {
                        callback.onAllPermissionsGranted()
                    }

                    override fun onBackgroundPermissionDenied() {
                        callback.onBackgroundPermissionDenied()
                    }

                }
            )
        }
    }

    /**
     * Only onPermissionGranted must be implemented; the denial methods default to doing nothing.
     */
    interface PermissionCallback {
        fun onPermissionGranted()
        fun onPermissionDenied(deniedPermissions: List<String>) {}
        fun onPermissionPermanentlyDenied(permanentlyDeniedPermissions: List<String>) {}
    }

    /**
     * Implemented by callers of requestFullLocationPermissions; only onAllPermissionsGranted is
     * required.
     */
    interface FullPermissionCallback {
        fun onBasicPermissionRequired() {}
        fun onBasicPermissionDenied(deniedPermissions: List<String>) {}
        fun onBasicPermissionPermanentlyDenied(permanentlyDeniedPermissions: List<String>) {}
        fun onAllPermissionsGranted()
        fun onBackgroundPermissionDenied() {}
    }

    /**
     * Only onBackgroundPermissionGranted must be implemented; onBasicPermissionRequired is called
     * when background access is asked for before basic access is held.
     */
    interface BackgroundPermissionCallback {
        fun onBasicPermissionRequired() {}
        fun onBackgroundPermissionDenied() {}
        fun onBackgroundPermissionGranted()
    }
}
