package com.xiaomi.aimiwear_ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.xiaomi.aimiwear_ui.R
import com.xiaomi.aimiwear_ui.theme.colorFF0050
import com.xiaomi.aimiwear_ui.theme.colorWhite50
import com.xiaomi.aimiwear_ui.theme.dp_12
import com.xiaomi.aimiwear_ui.theme.dp_14
import com.xiaomi.aimiwear_ui.theme.dp_3

/**
 * 以双箭头结尾的直播样式标题和描述组件
 */
@Composable
fun LiveTitleDoubleArrowDes(
    modifier: Modifier = Modifier,
    title: String = "",
    description: String? = null,
    arrowDescription: String = "",
    enabled: Boolean = true,
    rounded: Boolean = false,
    guidelineType: GuidelineType? = null,
    clickAction: (() -> Unit)? = null
) {
    ConstraintLayout(constrainStyle(modifier, rounded, enabled, clickAction)) {
        val (titleTextView, statusView, rightIcon) = createRefs()
        // A null guidelineType falls back to GuidelineType.Normal, so the arrow text always has a
        // start anchor.
        val guideline = verticalAnchor(this, guidelineType ?: GuidelineType.Normal)
        TitleTextSp16(
            title,
            modifier = Modifier.constrainAs(titleTextView) {
                // A non-null description only changes the title's layout: the title wraps its text
                // and stops 8dp before the guideline. With null, it spans the full parent width.
                description?.let {
                    start.linkTo(parent.start)
                    end.linkTo(guideline, margin = 8.dp)
                    width = Dimension.wrapContent
                    horizontalChainWeight = 1f
                } ?: run {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
        )
        LiveArrowText(
            modifier = Modifier.constrainAs(statusView) {
                // The arrow text sits between the guideline and the icon, with a 3dp gap before
                // the icon.
                start.linkTo(guideline)
                end.linkTo(rightIcon.start,margin = dp_3)
                width = Dimension.wrapContent
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            des = arrowDescription,
            color = colorWhite50
        )
        // The title doubles as the icon's content description for accessibility.
        Image(
            painter = painterResource(R.drawable.ic_right_double_arrow),
            contentDescription = title,
            modifier = Modifier
                .size(dp_14)
                .constrainAs(rightIcon) {
                    // The 8dp end margin keeps the icon off the container edge.
                    end.linkTo(parent.end, margin = 8.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
        )
    }
}


/**
 * 红点
 */
@Composable
fun RedDot(modifier: Modifier) {
    // Order matters: padding runs before background, so the painted circle is 12 - 2*3 = 6dp
    // across and centred in a 12dp box. Putting background first would fill the whole 12dp.
    Box(
        modifier = modifier
            .size(dp_12)
            .padding(dp_3)
            .background(color = colorFF0050, shape = CircleShape)
    )
}
