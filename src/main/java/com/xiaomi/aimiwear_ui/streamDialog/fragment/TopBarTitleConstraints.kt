/*
 * Centers the title in its parent by linking all four edges to the parent's edges, independent of
 * where the back icon sits.
 */
package com.xiaomi.aimiwear_ui.streamDialog.fragment

import androidx.constraintlayout.compose.ConstrainScope

internal object TopBarTitleConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.run {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
