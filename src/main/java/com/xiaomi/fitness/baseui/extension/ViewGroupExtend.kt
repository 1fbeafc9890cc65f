/*
 * Sets the left/right and start/end margins from the same values; start/end win wherever layout
 * resolves relative margins.
 */
package com.xiaomi.fitness.baseui.extension

import android.view.ViewGroup

fun ViewGroup.MarginLayoutParams.setMarginRelative(
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
) {
    setMargins(left, top, right, bottom)
    marginStart = left
    marginEnd = right
}
