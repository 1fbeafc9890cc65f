/*
 * Constrain callback that stretches an element between the parent's start and end, puts its bottom
 * edge on the content's bottom, and gives it a fixed dp_25 height.
 */
package com.xiaomi.aimiwear_ui.chat

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.xiaomi.aimiwear_ui.theme.dp_25

internal class TextResponseBottomLinkConstraint(
    private val content: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(content.bottom)
        scope.height = Dimension.value(
            dp_25
        )
    }
}
