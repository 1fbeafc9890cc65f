/*
 * Anchors an element dp_10 below the parent's top and centres it horizontally between the parent's
 * start and end at its own width.
 */
package com.xiaomi.aimiwear_ui.chat

import androidx.constraintlayout.compose.ConstrainScope

import com.xiaomi.aimiwear_ui.theme.dp_10

internal object TextResponseInset : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(parent.top, margin = dp_10)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
