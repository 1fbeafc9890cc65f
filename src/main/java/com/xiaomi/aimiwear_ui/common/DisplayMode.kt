/*
 * Popup always needs an animated sheet; View makes it configurable, defaulting to true.
 */
package com.xiaomi.aimiwear_ui.common

import androidx.annotation.Keep

@Keep
sealed class DisplayMode(open val needAnimatedSheet: Boolean) {
    object Popup : DisplayMode(true)
    data class View(override val needAnimatedSheet: Boolean = true) : DisplayMode(needAnimatedSheet)
}
