/*
 * Constraint block placing an element dp_13 below the parent top and dp_25 from the parent start.
 * It sets no end or bottom link.
 */
package com.xiaomi.aimiwear_ui.components

import androidx.constraintlayout.compose.ConstrainScope
import com.xiaomi.aimiwear_ui.theme.dp_13
import com.xiaomi.aimiwear_ui.theme.dp_25

object CommonTitleBarWithRightIconConstraint: (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(
            anchor = constrainAs.parent.top,
            margin = dp_13
        )
        constrainAs.start.linkTo(
            anchor = constrainAs.parent.start,
            margin = dp_25
        )
    }
}
