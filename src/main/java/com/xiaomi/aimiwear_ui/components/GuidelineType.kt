/*
 * Named fractional values, each held as a Float; @Keep protects them from shrinking.
 */
package com.xiaomi.aimiwear_ui.components

import androidx.annotation.Keep

@Keep
enum class GuidelineType(val value: Float) {
    Half(0.5f),
    Normal(0.285333f),
    Switch(0.216901f),
    ThreeTenths(0.3f),
    FourTenths(0.4f),
    SevenTenths(0.7f),
    SixTenths(0.55f),
}
