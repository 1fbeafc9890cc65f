package com.xiaomi.aimiwear_ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayout
import com.xiaomi.aimiwear_ui.R
import com.xiaomi.aimiwear_ui.theme.colorWhite50
import com.xiaomi.aimiwear_ui.theme.dp_14

@Composable
fun LiveTitleArrowDes(
    modifier: Modifier = Modifier,
    title: String = "",
    arrowDescription: String = "",
    enabled: Boolean = true,
    rounded: Boolean = false,
    guidelineType: GuidelineType? = null,
    clickAction: (() -> Unit)? = null
) {
    ConstraintLayout(
        modifier.constrainStyle(
            rounded = rounded,
            enabled = enabled,
            clickAction = clickAction
        )
    ) {
        val (titleRef, desRef, icRef) = createRefs()
        // A null guidelineType falls back to Normal; title and description share this start anchor
        // so they stay left-aligned.
        val startV = verticalAnchor(
            this,
            guidelineType ?: GuidelineType.Normal
        )
        // The title is pinned to the top and the description to the bottom, while the arrow sits
        // centered between them.
        TitleTextSp16(
            title,
            Modifier.constrainAs(titleRef) {
                start.linkTo(startV)
                top.linkTo(parent.top)
            }
        )
        LiveArrowText(
            arrowDescription,
            Modifier.constrainAs(desRef) {
                start.linkTo(startV)
                // Ending the description at the arrow's start keeps long text from running under
                // the icon.
                end.linkTo(icRef.start)
                bottom.linkTo(parent.bottom)
            },
            colorWhite50
        )
        // The arrow reuses the title as its content description, so an empty title leaves it
        // without a spoken label.
        Image(
            modifier = Modifier
                .size(dp_14).constrainAs(icRef) {
                    end.linkTo(parent.end)
                    centerVerticallyTo(parent)
                },
            painter = painterResource(id = R.drawable.ic_right_arrow),
            contentDescription = title,
        )
    }
}
