package com.xiaomi.aimiwear_ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.xiaomi.aimiwear_ui.R
import com.xiaomi.aimiwear_ui.extension.isNotNullOrEmpty
import com.xiaomi.aimiwear_ui.theme.colorWhite
import com.xiaomi.aimiwear_ui.theme.colorWhite50
import com.xiaomi.aimiwear_ui.theme.dp_32
import com.xiaomi.aimiwear_ui.theme.sp_13
import com.xiaomi.aimiwear_ui.theme.sp_17
import com.xiaomi.aimiwear_ui.theme.sp_28

/**
 * 通用标题栏
 */
@Composable
fun CommonTitleBarWithRightIcon(
    title: String? = null,
    modifier: Modifier = Modifier,
    @DrawableRes leftIcon: Int = R.drawable.ic_back_white,
    leftIcVisible: Boolean = true,
    leftIcOnClick: () -> Unit = {},
    @DrawableRes rightIcon: Int = R.drawable.ic_sure_white,
    rightIcEnabled: Boolean = true,
    rightIcOnClick: () -> Unit = {}
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
    ) {
        val (leftIc, tvTitle, rightIc) = createRefs()
        // Hiding uses alpha 0 plus a disabled click rather than removing the view, because the
        // title constraint depends on leftIc being laid out.
        Image(
            modifier = Modifier
                .constrainAs(leftIc) {
                    start.linkTo(parent.start, 8.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .clickable(enabled = leftIcVisible) { leftIcOnClick() }
                .size(dp_32)
                .alpha(if (leftIcVisible) 1f else 0f),
            painter = painterResource(id = leftIcon),
            contentDescription = title,
        )
        // The title is drawn only when non-null and non-empty; the start anchor then links to
        // leftIc.end, so a hidden left icon still reserves its 32dp slot and the title never
        // shifts left.
        if (title.isNotNullOrEmpty()) {
            Text(
                text = title ?: "",
                modifier = Modifier.constrainAs(tvTitle) {
                    start.linkTo(leftIc.end, 8.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                style = TextStyle(
                    fontSize = sp_28,
                    fontWeight = FontWeight.W600,
                    color = colorWhite
                )
            )
        }

        // A resource id of 0 means no right icon; the slot is then left out entirely instead of
        // loading resource 0.
        if (rightIcon != 0) {
            Image(
                modifier = Modifier
                    .constrainAs(rightIc) {
                        end.linkTo(parent.end, 8.dp)
                        // The right icon is vertically aligned to the left icon rather than the
                        // parent, so both icons share one centre line even when the title is
                        // taller.
                        top.linkTo(leftIc.top)
                        bottom.linkTo(leftIc.bottom)
                    }
                    .clickable(enabled = rightIcEnabled) { rightIcOnClick() }
                    .size(dp_32)
                    .alpha(if (rightIcEnabled) 1f else 0.5f),
                painter = painterResource(id = rightIcon),
                contentDescription = title,
            )
        }
    }
}

@Composable
fun DescriptionText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
) {
    // Long descriptions are capped at 12 lines and end with an ellipsis.
    Text(
        text = text,
        modifier = modifier,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        maxLines = 12,
        style = TextStyle(
            color = colorWhite50,
            fontSize = sp_13,
            lineHeight = sp_17,
        )
    )
}
