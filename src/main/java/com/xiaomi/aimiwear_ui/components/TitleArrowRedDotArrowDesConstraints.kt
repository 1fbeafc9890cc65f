/*
 * Places an element with its top aligned to textArrowDes's top and its start at textArrowDes's
 * end, with no end or bottom links, so it keeps its own size.
 */
package com.xiaomi.aimiwear_ui.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TitleArrowRedDotArrowDesConstraints(val textArrowDes: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(anchor = textArrowDes.top)
            start.linkTo(anchor = textArrowDes.end)
        }
    }

}
