/*
 * Constraint block for a title that sits dp_13 below the given back icon and spans the parent's
 * width between dp_28 insets on each side.
 */
package com.xiaomi.aimiwear_ui.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.xiaomi.aimiwear_ui.theme.dp_13
import com.xiaomi.aimiwear_ui.theme.dp_28

internal class CommonTitleBarTitleConstraints(private val backIcon: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            start.linkTo(parent.start, margin = dp_28)
            top.linkTo(backIcon.bottom, margin = dp_13)
            end.linkTo(parent.end, margin = dp_28)
            // fillToConstraints makes the width equal the space between the two dp_28 insets, not
            // the content's own width.
            width = Dimension.fillToConstraints
        }
    }
}
