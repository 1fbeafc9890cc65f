/*
 * Constrains a row that sits between an icon and an arrow: it starts dp_14 after the icon's end,
 * ends dp_12 before the arrow's start, and hangs from the parent's top.
 */
package com.xiaomi.aimiwear_ui.chat

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

import com.xiaomi.aimiwear_ui.theme.dp_12
import com.xiaomi.aimiwear_ui.theme.dp_14

internal class StreamCardViewIconRow(
    private val icon: ConstrainedLayoutReference,
    private val arrow: ConstrainedLayoutReference,
) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(icon.end, margin = dp_14)
            end.linkTo(arrow.start, margin = dp_12)
            top.linkTo(parent.top)
            // fillToConstraints makes the width exactly the gap between those two anchors after
            // the margins, so moving the icon or the arrow resizes the row.
            width = Dimension.fillToConstraints
        }
    }
}
