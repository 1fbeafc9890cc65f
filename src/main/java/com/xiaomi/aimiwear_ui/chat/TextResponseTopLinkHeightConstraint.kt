/*
 * Places an element directly below the content and centered between the parent's edges, like the
 * top-link constraint.
 */
package com.xiaomi.aimiwear_ui.chat

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.xiaomi.aimiwear_ui.theme.dp_10

internal class TextResponseTopLinkHeightConstraint(
    private val content: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(content.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        // Unlike that constraint, the height is fixed at dp_10 rather than left at the default.
        scope.height = Dimension.value(
            dp_10
        )
    }
}
