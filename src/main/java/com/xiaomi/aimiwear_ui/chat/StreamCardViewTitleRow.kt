/*
 * Lays out a row in the same horizontal band as StreamCardViewIconRow, between the icon and the
 * arrow with the same dp_14 and dp_12 margins, but stacked under the title reference instead of at
 * the parent's top.
 */
package com.xiaomi.aimiwear_ui.chat

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

import com.xiaomi.aimiwear_ui.theme.dp_12
import com.xiaomi.aimiwear_ui.theme.dp_14

internal class StreamCardViewTitleRow(
    private val icon: ConstrainedLayoutReference,
    private val arrow: ConstrainedLayoutReference,
    private val title: ConstrainedLayoutReference,
) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(icon.end, margin = dp_14)
            end.linkTo(arrow.start, margin = dp_12)
            // This link is the only difference from StreamCardViewIconRow; the title reference has
            // to be constrained in the same layout for the row to have a vertical position.
            top.linkTo(title.bottom)
            width = Dimension.fillToConstraints
        }
    }
}
