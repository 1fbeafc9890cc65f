package com.xiaomi.aimiwear_ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.xiaomi.aimiwear_ui.R
import com.xiaomi.aimiwear_ui.theme.dp_14
import com.xiaomi.aimiwear_ui.theme.dp_4
import com.xiaomi.aimiwear_ui.theme.dp_8

// Builds a row with a title, an optional description below it, an arrow text and an arrow icon.
@Composable
fun TitleArrowDes(
    modifier: Modifier = Modifier,
    title: String = "",
    description: String? = null,
    arrowDescription: String = "",
    enabled: Boolean = true,
    rounded: Boolean = false,
    margin: Dp? = null,
    guidelineType: GuidelineType? = null,
    clickAction: (() -> Unit)? = null
) {
    val constraintModifier = modifier.constrainStyle(rounded, enabled, clickAction)
    ConstraintLayout(modifier = constraintModifier) {
        // 创建约束引用
        val (titleRef, descriptionRef, arrowDescriptionRef, arrowRef) = createRefs()

        // Title and description end at this guideline and the arrow text starts at it, so the
        // guideline sets the split of width between the two columns.
        val guideline = verticalAnchor(this, guidelineType ?: GuidelineType.Normal)
        val (textLayoutEndMarginDp, textLayoutEndMarginDp1) = marginPair(rounded, true)
        // An explicit margin wins; otherwise the title–description gap is dp_8 for rounded rows
        // and dp_4 for others.
        val topMarginDp = margin ?: if (rounded) dp_8 else dp_4
        // The remember keys must list every value the lambda captures, or a changed margin,
        // guideline or description would keep applying the old constraints.
        val titleStyle = remember<ConstrainScope.() -> Unit>(textLayoutEndMarginDp, guideline, description) {
            {
                start.linkTo(parent.start, textLayoutEndMarginDp)
                end.linkTo(guideline)
                top.linkTo(parent.top)
                if (description == null) {
                    bottom.linkTo(parent.bottom)
                }
                width = Dimension.fillToConstraints
            }
        }

        // The title's bottom is tied to the parent only when there is no description, so it
        // centres on its own; with a description, the description closes the vertical chain
        // instead.
        TitleTextSp16(title, Modifier.constrainAs(titleRef, titleStyle))

        if (description != null) {
            val descriptionStyle = remember<ConstrainScope.() -> Unit>(titleRef, topMarginDp, guideline) {
                {
                    start.linkTo(titleRef.start)
                    end.linkTo(guideline)
                    top.linkTo(titleRef.bottom, topMarginDp)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                }
            }

            DescriptionText(description, Modifier.constrainAs(descriptionRef, descriptionStyle))
        }

        val arrowDescriptionStyle = remember<ConstrainScope.() -> Unit>(guideline, arrowRef) {
            {
                start.linkTo(guideline)
                end.linkTo(arrowRef.start)
                centerVerticallyTo(parent)
                // fillToConstraints makes the arrow text take exactly the space between the
                // guideline and the arrow icon.
                width = Dimension.fillToConstraints
            }
        }

        ArrowText(arrowDescription, Modifier.constrainAs(arrowDescriptionRef, arrowDescriptionStyle))

        val arrowImage = painterResource(R.drawable.ic_right_arrow)

        val arrowStyle = remember<ConstrainScope.() -> Unit>(textLayoutEndMarginDp1) {
            {
                end.linkTo(parent.end, textLayoutEndMarginDp1)
                centerVerticallyTo(parent)
            }
        }

        // The title doubles as the icon's content description, so an empty title leaves the arrow
        // with an empty label.
        Image(
            painter = arrowImage,
            contentDescription = title,
            modifier = Modifier.size(dp_14).constrainAs(arrowRef, arrowStyle)
        )
    }
}
