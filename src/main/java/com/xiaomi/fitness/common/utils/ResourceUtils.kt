package com.xiaomi.fitness.common.utils

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * A colour of the app's resources, for the current theme of the application.
 */
fun getColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(AppUtil.getApp(), colorRes)
