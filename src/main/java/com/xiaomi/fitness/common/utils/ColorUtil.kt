package com.xiaomi.fitness.common.utils

import android.graphics.Color
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object ColorUtil {
    /** The colour resource, or transparent when it cannot be found. */
    @JvmStatic
    fun getColorSafely(@ColorRes colorRes: Int): Int = try {
        ContextCompat.getColor(AppUtil.getApp(), colorRes)
    } catch (e: Exception) {
        Color.TRANSPARENT
    }
}
