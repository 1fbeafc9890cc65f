/*
 * Constraint block for a list item's trailing arrow. It centres the arrow vertically in the parent
 * and pins its end dp_20 from the parent end, and CommonItemTextConstraint anchors text to it.
 */
package com.xiaomi.aimiwear_ui.components

import androidx.constraintlayout.compose.ConstrainScope
import com.xiaomi.aimiwear_ui.theme.dp_20

object CommonItemArrowConstraint: (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(
            anchor = constrainAs.parent.top
        )
        constrainAs.bottom.linkTo(
            anchor = constrainAs.parent.bottom
        )
        constrainAs.end.linkTo(
            anchor = constrainAs.parent.end,
            margin = dp_20
        )
    }
}
