/*
 * Draws a top bar inside a ConstraintLayout: a white back button pinned to the start edge that
 * calls onExit, and a title centered across the full width. The scope is reset before the
 * references are created. The helpers hash code from before the reset is then compared, so
 * onHelpersChanged fires only when this pass changed the layout's helpers.
 */
package com.xiaomi.aimiwear_ui.streamDialog.fragment

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.xiaomi.aimiwear_ui.R
import com.xiaomi.aimiwear_ui.theme.sp_18

@Composable
internal fun TopBarConstraintContent(
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    onExit: () -> Unit,
    titleStr: String
) = with(scope) {
    val lastHelpersHashCode = scope.helpersHashCode
    scope.reset()
    val (backRef, titleRef) = scope.createRefs()
    // remember keyed on onExit keeps the same click object across recompositions until a different
    // onExit is passed.
    IconButton(
        onClick = remember(onExit) { TopBarExitClick(onExit) },
        modifier = Modifier.constrainAs(backRef, TopBarIconConstraints),
    ) {
        Icon(
            painter = painterResource(R.drawable.aimiwear_ui_back),
            tint = colorResource(R.color.white),
            contentDescription = "back"
        )
    }
    Text(
        text = titleStr,
        modifier = Modifier.constrainAs(titleRef, TopBarTitleConstraints),
        color = colorResource(R.color.white_80),
        fontSize = sp_18,
        textAlign = TextAlign.Center,
    )
    // Notify the layout when constraint helpers changed during this pass
    if (scope.helpersHashCode != lastHelpersHashCode) {
        onHelpersChanged()
    }
}
