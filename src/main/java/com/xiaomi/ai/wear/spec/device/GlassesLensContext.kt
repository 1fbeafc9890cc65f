/*
 * Glasses context subtype holding the lens type, the color and the list of supported colors.
 */
package com.xiaomi.ai.wear.spec.device

import java.util.ArrayList

data class GlassesLensContext(
    val type: Int,
    val color: Int,
    val supportColorRange: ArrayList<Int>
) : GlassesContext()
