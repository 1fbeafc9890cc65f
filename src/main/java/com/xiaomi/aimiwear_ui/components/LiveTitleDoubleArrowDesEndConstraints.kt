/*
 * Constraint block that centers an element vertically in the parent and pins its end to the
 * parent's end with a dp_28 margin.
 */
package com.xiaomi.aimiwear_ui.components

import androidx.constraintlayout.compose.ConstrainScope
import com.xiaomi.aimiwear_ui.theme.dp_28

internal class LiveTitleDoubleArrowDesEndConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            top.linkTo(scope.parent.top)
            bottom.linkTo(scope.parent.bottom)
            end.linkTo(scope.parent.end, margin = dp_28)
        }
    }
}
