package com.xiaomi.fitness.baseui.dialog

import android.view.Gravity
import android.view.ViewGroup

/**
 * -1 marks that no custom window animation was chosen, as it is not a valid resource id.
 */
private const val DEFAULT_ANIMATION = -1

private const val DEFAULT_GRAVITY = Gravity.CENTER

private const val DEFAULT_HEIGHT = ViewGroup.LayoutParams.WRAP_CONTENT
private const val DEFAULT_WIDTH = ViewGroup.LayoutParams.WRAP_CONTENT
/**
 * Touching outside does not dismiss unless a caller enables it.
 */
private const val DEFAULT_CANCEL_OUTSIDE = false
