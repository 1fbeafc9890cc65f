package com.xiaomi.aimiwear_ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.xiaomi.aimiwear_ui.R
import com.xiaomi.aimiwear_ui.theme.colorFF0050
import com.xiaomi.aimiwear_ui.theme.colorWhite50
import com.xiaomi.aimiwear_ui.theme.dp_10
import com.xiaomi.aimiwear_ui.theme.dp_14
import com.xiaomi.aimiwear_ui.theme.dp_2
import com.xiaomi.aimiwear_ui.theme.dp_4_5

private fun titleTextConstraint(startMargin: Dp): ConstrainScope.() -> Unit = {
    start.linkTo(parent.start, startMargin)
    centerVerticallyTo(parent)
}

private fun arrowTextConstraint(title: ConstrainedLayoutReference, needArrow: Boolean, arrow: ConstrainedLayoutReference, showDot: Boolean): ConstrainScope.() -> Unit = {
    start.linkTo(title.end, dp_10)
    if (needArrow) {
        end.linkTo(arrow.start, dp_4_5)
    } else if (showDot) {
        end.linkTo(parent.end, dp_4_5)
    }
    width = Dimension.fillToConstraints
    centerVerticallyTo(parent)
}

private fun arrowIconConstraint(endMargin: Dp): ConstrainScope.() -> Unit = {
    end.linkTo(parent.end, endMargin)
    centerVerticallyTo(parent)
}

private fun dotConstraint(arrow: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    start.linkTo(arrow.end, dp_2)
    centerVerticallyTo(parent)
}

// Lays out a title, an arrow text, an optional red dot and an optional arrow icon in a ConstraintLayout.
@Composable
fun TitleArrowRedDot(
    modifier: Modifier = Modifier,
    title: String = "",
    arrowDescription: String = "",
    showRed: Boolean = true,
    showDot: Boolean = false,
    enabled: Boolean = true,
    rounded: Boolean = false,
    needArrow: Boolean = true,
    clickAction: (() -> Unit)? = null
) {
    val newModifier =
        modifier.constrainStyle(rounded = rounded, enabled = enabled, clickAction)
    ConstraintLayout(modifier = newModifier) {
        val (titleR, arrowTextR, dotR, arrowIconR) = createRefs()
        // Margins depend on rounded and needArrow; startMargin places the title and endMargin
        // places the arrow icon.
        val (startMargin, endMargin) = marginPair(rounded, needArrow)
        TitleTextSp15(
            title,
            modifier = Modifier.constrainAs(
                ref = titleR,
                constrainBlock = remember(startMargin) {
                    titleTextConstraint(startMargin)
                }
            )
        )
        if (showDot) {
            RedDot(
                modifier = Modifier.constrainAs(
                    ref = dotR,
                    constrainBlock = remember(arrowTextR) { dotConstraint(arrowTextR) }
                )
            )
        }
        // showRed only picks the arrow text's color; whether the red dot appears is set by
        // showDot.
        val color = if (showRed) {
            colorFF0050
        } else {
            colorWhite50
        }
        ArrowText(
            arrowDescription, Modifier
                .constrainAs(
                    ref = arrowTextR,
                    constrainBlock = remember(titleR, needArrow, arrowIconR, showDot) {
                        // The arrow text's end is linked only when the arrow or the dot is shown;
                        // with neither, fillToConstraints has no end anchor, so its width is not
                        // bounded by the parent's end.
                        arrowTextConstraint(titleR, needArrow, arrowIconR, showDot)
                    }
                ), color
        )
        // When needArrow is false, arrowIconR is created but never constrained, and nothing links
        // to it because arrowTextConstraint skips it.
        if (needArrow) {
            Image(
                painter = painterResource(id = R.drawable.ic_right_arrow),
                contentDescription = title,
                modifier = Modifier
                    .size(dp_14)
                    .constrainAs(
                        ref = arrowIconR,
                        constrainBlock = remember(endMargin) { arrowIconConstraint(endMargin) }
                    )
            )
        }
    }
}
