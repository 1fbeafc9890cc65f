package com.xiaomi.fitness.feedback.util

import android.content.Context
import android.view.View

/**
 * True when the context's configuration lays text out right to left.
 */
fun isRTL(context: Context): Boolean =
    context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
