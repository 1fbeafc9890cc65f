package com.xiaomi.fitness.common.utils

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.view.View
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Unit conversions on the application's display (or a given context's), and status bar styling.
 */
object DisplayUtil {
    private val density: Float
        get() = AppUtil.getApp().resources.displayMetrics.density

    @JvmStatic
    fun dip2px(dp: Int): Int = dip2px(dp.toFloat())

    @JvmStatic
    fun dip2px(dp: Float): Int = (dp * density + 0.5f).toInt()

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun sp2px(sp: Int): Float = sp * AppUtil.getApp().resources.displayMetrics.scaledDensity

    @JvmStatic
    fun getScreenDensity(): Float = density

    @JvmStatic
    fun getScreenDensity(context: Context): Float = context.resources.displayMetrics.density

    @JvmStatic
    fun getScreenHeight(): Int = AppUtil.getApp().resources.displayMetrics.heightPixels

    /** Dark status bar icons and text when black is true, light ones otherwise. */
    @JvmStatic
    fun setStatusBarFontColor(activity: Activity, black: Boolean) {
        val window = activity.window ?: return
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = black
    }

    /** The font resource as a typeface; null for 0 or a font that cannot be loaded. */
    @JvmStatic
    fun getTypefaceAsResourceId(context: Context, @FontRes fontRes: Int): Typeface? {
        if (fontRes == 0) return null
        return try {
            ResourcesCompat.getFont(context, fontRes)
        } catch (e: Exception) {
            null
        }
    }
}
