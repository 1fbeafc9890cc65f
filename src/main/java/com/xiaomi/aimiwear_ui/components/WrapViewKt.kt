/*
 * Lays out a row with a title, a description and an optional trailing arrow in a ConstraintLayout,
 * where title and description meet at a vertical anchor picked by guidelineType.
 */
package com.xiaomi.aimiwear_ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayout
import com.xiaomi.aimiwear_ui.R
import com.xiaomi.aimiwear_ui.theme.dp_14

@Composable
fun TitleArrow(
    modifier: Modifier = Modifier,
    title: String = "",
    arrowDescription: String = "",
    enabled: Boolean = true,
    rounded: Boolean = false,
    needArrow: Boolean = true,
    guidelineType: GuidelineType? = null,
    clickAction: (() -> Unit)? = null
) {
    // Row styling and click handling are applied to the caller's modifier before it becomes the
    // layout's modifier.
    val  m = modifier.constrainStyle(rounded, enabled, clickAction)
    ConstraintLayout(
        modifier = m
    ) {
        val (titleText, arrowText, arrow) = createRefs()
        // A null guidelineType falls back to GuidelineType.Normal.
        val verticalAnchor = verticalAnchor(this, guidelineType ?: GuidelineType.Normal)
        // The start margin offsets the title and the end margin offsets the arrow, so endMargin
        // has no effect when needArrow is false.
        val (startMargin, endMargin) = marginPair(rounded, needArrow)

        TitleTextSp15(
            title,
            Modifier.constrainAs(titleText) {
                start.linkTo(parent.start, startMargin)
                end.linkTo(verticalAnchor)
                centerVerticallyTo(parent)
            }
        )
        ArrowText(
            arrowDescription,
            Modifier.constrainAs(arrowText) {
                start.linkTo(verticalAnchor)
                // Ends at the arrow when it is shown, otherwise at the parent's end
                end.linkTo(if (needArrow) arrow.start else parent.end)
                centerVerticallyTo(parent)
            }
        )
        // The arrow ref exists either way, but it is only constrained and linked to when the arrow
        // is shown.
        if (needArrow) {
            Image(
                painter = painterResource(R.drawable.ic_right_arrow),
                contentDescription = title,
                modifier = Modifier
                    .size(dp_14)
                    .constrainAs(arrow) {
                        end.linkTo(parent.end, endMargin)
                        centerVerticallyTo(parent)
                    }
            )
        }
    }
}
