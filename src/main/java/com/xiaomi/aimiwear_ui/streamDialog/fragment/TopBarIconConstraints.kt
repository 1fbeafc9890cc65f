/*
 * Pins the back icon to the parent's start edge, centers it vertically between top and bottom, and
 * fixes its height at dp_56.
 */
package com.xiaomi.aimiwear_ui.streamDialog.fragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import com.xiaomi.aimiwear_ui.theme.dp_56

internal object TopBarIconConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.run {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            height = Dimension.value(dp_56)
        }
    }
}
