/*
 * Constraint block that puts an element in the same vertical span as the given back icon and pins
 * its end to the parent's end with a dp_25 margin.
 */
package com.xiaomi.aimiwear_ui.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.xiaomi.aimiwear_ui.theme.dp_25

internal class CommonTitleBarRightIconConstraints(
    private val backIcon: ConstrainedLayoutReference
) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            // Linking both top and bottom to the back icon centers the element vertically on it.
            top.linkTo(backIcon.top)
            bottom.linkTo(backIcon.bottom)
            end.linkTo(parent.end, margin = dp_25)
        }
    }
}
