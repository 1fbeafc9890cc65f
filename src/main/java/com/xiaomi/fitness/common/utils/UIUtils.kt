/*
 * A stateless singleton of Android UI helpers covering thread checks, conversion between dp/sp and
 * pixels, screen and system-bar measurements, and edits to the decor view's system UI visibility
 * flags. Most bar helpers read the current systemUiVisibility and set or clear a single flag, so
 * they can be combined in any order. hideStatusBar and hideSystemUI instead overwrite the whole
 * value and drop any light-bar flags set earlier. The two helpers that read global settings
 * swallow exceptions, log them under TAG and report false.
 */
package com.xiaomi.fitness.common.utils

import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import com.xiaomi.fitness.common.log.Logger
import java.util.Locale
import java.util.Objects

object UIUtils {

    /**
     * Sets the navigation bar colour, then the window background if one is given, then the light
     * or dark icon mode; a null activity makes this do nothing, and a windowBgRes of 0 leaves the
     * background unchanged.
     */
    fun setNavigationBar(
        activity: Activity?,
        @ColorRes navigationColorRes: Int,
        windowBgRes: Int,
        isLightNavigationBar: Boolean
    ) {
        if (activity == null) {
            return
        }
        setNavigationBarColor(activity, navigationColorRes)
        val window = activity.window
        if (windowBgRes != 0) {
            window.setBackgroundDrawable(activity.getDrawable(windowBgRes))
        }
        setLightNavigationBar(window, isLightNavigationBar)
    }

    /**
     * Delegates with windowBgRes 0, so the window background is never touched.
     */
    fun setNavigationBar(
        activity: Activity?,
        @ColorRes navigationColorRes: Int,
        isLightNavigationBar: Boolean
    ) {
        setNavigationBar(activity, navigationColorRes, 0, isLightNavigationBar)
    }

    /**
     * Throws IllegalStateException on any thread other than the main thread.
     */
    @JvmStatic
    fun checkInMainThread() {
        if (!isInMainThread()) {
            throw IllegalStateException("must call in main thread")
        }
    }

    /**
     * Returns the context as is when it is already an Application, otherwise its application
     * context, so the result is tied to the application rather than to a single Activity.
     */
    @JvmStatic
    fun getSafeContext(context: Context): Context {
        return context as? Application ?: context.applicationContext
    }

    /**
     * Masks uiMode down to its night bits, so both NIGHT_NO and NIGHT_UNDEFINED return false.
     */
    @JvmStatic
    fun isNightMode(context: Context): Boolean {
        val mode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return mode == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * Toggles using only the requested orientation: landscape becomes portrait, and any other
     * value, including unspecified or sensor, becomes landscape. Returns the new value, or -1 when
     * the fragment has no activity.
     */
    fun changeOrientation(fragment: Fragment): Int {
        val activity = fragment.activity ?: return -1
        val rotation =
            if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        activity.setRequestedOrientation(rotation)
        return rotation
    }

    /**
     * Throws NullPointerException with this message for a null context and otherwise does nothing.
     */
    fun checkContext(context: Context?) {
        Objects.requireNonNull(context, "context can not be null")
    }

    fun checkMultiWindow(activity: Activity?): Boolean {
        // Multi-window mode exists only from API 24, so older devices and a null activity both
        // give false.
        return activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInMultiWindowMode
    }

    fun checkNotInMainThread() {
        // check throws IllegalStateException when called on the main thread.
        check(!isInMainThread()) { "can't call in main thread" }
    }

    /**
     * Adding 0.5 before truncating rounds positive values half up, e.g. 10dp at density 2.75 gives
     * 27.5 + 0.5, which becomes 28.
     */
    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    private const val FORCE_FSG_NAV_BAR: String = "force_fsg_nav_bar"
    private const val HIDE_GESTURE_LINE: String = "hide_gesture_line"

    /**
     * A missing setting reads as 0, which means disabled; any nonzero value means enabled.
     */
    fun fullScreenGestureEnabled(context: Context): Boolean {
        var result = false
        try {
            result =
                Settings.Global.getInt(context.contentResolver, FORCE_FSG_NAV_BAR, 0) != 0
        } catch (e: Exception) {
            Logger.e(TAG, "fullScreenGestureEnabled: $e")
        }
        return result
    }

    /**
     * The meaning is inverted: the result is true when hide_gesture_line is 0 or absent, but false
     * when reading it throws.
     */
    fun gestureLineEnabled(context: Context): Boolean {
        var result = false
        try {
            result =
                Settings.Global.getInt(context.contentResolver, HIDE_GESTURE_LINE, 0) == 0
        } catch (e: Exception) {
            Logger.e(TAG, "gestureLineEnabled: $e")
        }
        return result
    }

    /**
     * From API 28 this uses the static Application.getProcessName; on older versions it scans the
     * running app processes for this pid and returns null when none matches.
     */
    fun getCurrentProcessName(context: Context): String? {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName()
        }
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processes = activityManager.runningAppProcesses
        val pid = android.os.Process.myPid()
        for (process in processes) {
            if (process.pid == pid) {
                return process.processName
            }
        }
        return null
    }

    fun getNavigationBarHeight(context: Context): Int {
        return 0
    }

    /**
     * getMetrics reports the app-usable area, which can exclude system decorations;
     * getScreenRealHeight uses getRealMetrics to include them. If there is no default display, the
     * empty DisplayMetrics yields 0.
     */
    fun getScreenHeight(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        val defaultDisplay = windowManager.defaultDisplay
        defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    fun getScreenRealHeight(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        val defaultDisplay = windowManager.defaultDisplay
        defaultDisplay?.getRealMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    fun getScreenWidth(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        val defaultDisplay = windowManager.defaultDisplay
        defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    private const val TAG: String = "UIUtils"

    /**
     * Looks up the framework's status_bar_height dimen by name; getIdentifier returns 0 when it is
     * not found, and the result is then 0.
     */
    fun getStatusBarHeight(context: Context): Int {
        var statusHeight = 0
        val resources = context.resources
        val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resId > 0) {
            statusHeight = resources.getDimensionPixelSize(resId)
        }
        return statusHeight
    }

    /**
     * peekDecorView returns null rather than creating the decor, so this does nothing before the
     * window has a decor view. Every other visibility flag is replaced by FULLSCREEN alone.
     */
    fun hideStatusBar(window: Window?) {
        if (window == null) {
            return
        }
        val decorView = window.peekDecorView() ?: return
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    /**
     * Assigns rather than ORs, so light status and navigation bar flags set earlier are cleared.
     */
    fun hideSystemUI(window: Window) {
        val decorView = window.decorView
        decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE // 让view不随系统栏的隐藏或显示布局变化
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION // 保持hideNavigationBar。否则，导航栏可能再次显示。
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN // 让view的布局总是扩展
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        or View.SYSTEM_UI_FLAG_IMMERSIVE // 用户可以滑动一小段时间看到。位置和隐藏前一样
                )
    }

    /**
     * True when the font scale is 1.4 or more, e.g. 1.3 gives false and 1.4 gives true.
     */
    fun isGodzillaScale(context: Context): Boolean {
        val scale = context.resources.configuration.fontScale
        return scale - 1.4f >= 0
    }

    /**
     * The answer depends on whether the framework's navigationBarBackground view is present in the
     * decor at the moment of the call.
     */
    fun isHasNavigationBar(activity: Activity?): Boolean {
        if (activity == null || activity.window == null) return false
        val view = activity.window.decorView.findViewById<View?>(android.R.id.navigationBarBackground)
        return view != null
    }

    /**
     * A thread without a looper gets null, which never equals the main looper.
     */
    fun isInMainThread(): Boolean {
        return Looper.getMainLooper() == Looper.myLooper()
    }

    /**
     * True only when some activity resolves the intent; a null context or intent gives false.
     */
    fun isIntentAvailable(context: Context?, intent: Intent?): Boolean {
        return intent != null && context != null && intent.resolveActivity(context.packageManager) != null
    }

    /**
     * Matches only the LARGE size class exactly, so XLARGE screens return false.
     */
    fun isLargeScreen(context: Context): Boolean {
        val screenLayout = context.resources.configuration.screenLayout
        return (screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    /**
     * Uses the process default locale, not the locale in a context's configuration.
     */
    fun isRtl(): Boolean {
        val locale = Locale.getDefault()
        return TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL
    }

    /**
     * Reads the current Display.Mode of the default display; Display.Mode needs API 23.
     */
    fun physicalScreenHeight(context: Context): Int {
        val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        val modo = displayManager.getDisplay(Display.DEFAULT_DISPLAY).mode
        return modo.physicalHeight
    }

    fun physicalScreenWidth(context: Context): Int {
        val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        val modo = displayManager.getDisplay(Display.DEFAULT_DISPLAY).mode
        return modo.physicalWidth
    }

    /**
     * Inverse of dip2px with the same rounding, e.g. 28px at density 2.75 gives 10.18 + 0.5, which
     * becomes 10.
     */
    fun px2dip(context: Context, pxValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * scaledDensity includes the user's font size setting, so the same pixel value maps to fewer
     * sp at larger font sizes.
     */
    fun px2sp(context: Context, pxValue: Float): Int {
        val fontScale = context.resources.displayMetrics.scaledDensity
        return (pxValue / fontScale + 0.5f).toInt()
    }

    fun setAlertDialogGravity(alertDialog: AlertDialog, gravity: Int) {
        val dialogWindow = alertDialog.window ?: return
        dialogWindow.setGravity(gravity)
    }

    /**
     * Sets or clears only the light navigation bar flag and keeps every other visibility bit.
     */
    fun setLightNavigationBar(window: Window, light: Boolean) {
        val visibility = window.decorView.systemUiVisibility
        val colorMode = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        window.decorView.systemUiVisibility =
            if (light) (visibility or colorMode) else (visibility and colorMode.inv())
    }

    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the window to paint the navigation bar
     * colour given below.
     */
    fun setNavigationBarColor(activity: Activity, @ColorRes colorResId: Int) {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setNavigationBarColor(activity.resources.getColor(colorResId))
    }

    /**
     * Lets the window draw the bar background and makes the navigation bar translucent so content
     * can show behind it.
     */
    fun setNavigationBarTranslucent(window: Window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    }

    /**
     * darkFont sets LIGHT_STATUS_BAR, which gives dark status icons for a light background;
     * clearing it restores light icons, and other flags are kept.
     */
    fun setStatusBarFontColor(activity: Activity?, darkFont: Boolean) {
        if (activity == null || activity.window == null) {
            return
        }
        val decorView = activity.window.decorView
        val originalVis = decorView.systemUiVisibility
        var visibility: Int
        if (darkFont) {
            visibility = originalVis or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            visibility = originalVis and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        decorView.systemUiVisibility = visibility
    }

    /**
     * For example, 14sp at scaledDensity 3.0 gives 42 + 0.5, which becomes 42.
     */
    fun sp2px(context: Context, spValue: Float): Int {
        val fontScale = context.resources.displayMetrics.scaledDensity
        return (spValue * fontScale + 0.5f).toInt()
    }

    /**
     * Uses light navigation icons in day mode and dark ones in night mode, based on the activity's
     * current configuration.
     */
    fun updateNavigationBarColor(activity: Activity) {
        val window = activity.window
        setLightNavigationBar(window, !isNightMode(activity))
    }
}
