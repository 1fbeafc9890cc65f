/*
 * Constraint block for a list item's text. It starts dp_28 from the parent start, is centred
 * vertically, and ends dp_12 before the start of the given arrow reference.
 */
package com.xiaomi.aimiwear_ui.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.xiaomi.aimiwear_ui.theme.dp_12
import com.xiaomi.aimiwear_ui.theme.dp_28

class CommonItemTextConstraint(
    private val icArrow: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(
            anchor = constrainAs.parent.start,
            margin = dp_28
        )
        constrainAs.top.linkTo(
            anchor = constrainAs.parent.top
        )
        constrainAs.bottom.linkTo(
            anchor = constrainAs.parent.bottom
        )
        // fillToConstraints sizes the width to the span between the start and end links, so the
        // text never extends past the arrow's margin.
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.end.linkTo(
            anchor = icArrow.start,
            margin = dp_12
        )
    }
}
