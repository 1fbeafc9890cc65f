/*
 * Marker type bounding the effect parameter of the MVI classes; @Keep stops shrinking from
 * removing it.
 */
package com.xiaomi.aimiwear_ui.mvi

import androidx.annotation.Keep

@Keep
interface UiEffect
