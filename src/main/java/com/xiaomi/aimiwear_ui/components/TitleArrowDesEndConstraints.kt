/*
 * Pins an element to the parent's end with the given margin and centers it vertically by linking
 * both top and bottom to the parent.
 */
package com.xiaomi.aimiwear_ui.components

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

internal class TitleArrowDesEndConstraints(val marginEnd: Dp) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end, margin = marginEnd)
        }
    }

}
