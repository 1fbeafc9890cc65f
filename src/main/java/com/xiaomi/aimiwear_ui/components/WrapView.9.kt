package com.xiaomi.aimiwear_ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp

import com.xiaomi.aimiwear_ui.theme.color3AE1D2
import com.xiaomi.aimiwear_ui.theme.color3AE1D2_30
import com.xiaomi.aimiwear_ui.theme.color3FD4FF
import com.xiaomi.aimiwear_ui.theme.color3FD4FF_30
import com.xiaomi.aimiwear_ui.theme.colorFF0050
import com.xiaomi.aimiwear_ui.theme.colorFF0050_30
import com.xiaomi.aimiwear_ui.theme.colorWhite
import com.xiaomi.aimiwear_ui.theme.colorWhite60
import com.xiaomi.aimiwear_ui.theme.dp_16
import com.xiaomi.aimiwear_ui.theme.dp_50
import com.xiaomi.aimiwear_ui.theme.dp_80
import com.xiaomi.aimiwear_ui.theme.sp_13
import com.xiaomi.aimiwear_ui.theme.sp_14
import com.xiaomi.aimiwear_ui.theme.sp_16

/**
 * 提交按钮
 */
@Composable
fun SubmitRedButton(
    subTitle: String,
    modifier: Modifier,
    height: Dp = dp_50,
    enable: Boolean = false,
    enableColors: List<Color> = listOf(color3AE1D2, color3FD4FF),
    disableColors: List<Color> = listOf(color3FD4FF_30, color3AE1D2_30),
    onClick: () -> Unit,
) {
    // Chosen on every recomposition from the enable flag. Each list is passed as gradient stops,
    // so it needs at least two colours.
    val buttonBrush =
        Brush.horizontalGradient(if (enable) enableColors else disableColors)
    // Remembered so the same interaction source survives recomposition and the ripple state is not
    // lost while the button redraws.
    val interactionSource = remember { MutableInteractionSource() }
    val indication = rememberRipple()
    // The given modifier comes first, so the fixed 80 dp width and the height are applied after
    // anything the caller set. Clipping comes before the background and the click handler, so the
    // gradient and the ripple both stay inside the 16 dp rounded corners.
    Box(modifier = modifier
        .width(dp_80)
        .height(height)
        .clip(RoundedCornerShape(dp_16))
        .background(buttonBrush)
        .clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = enable
        ) {
            // Never reached while enable is false, because clickable is disabled and a tap neither
            // calls this nor shows a ripple.
            onClick()
        }) {
        // The label dims together with the background: it uses the 30 colour variant while the
        // button is disabled.
        Text(
            text = subTitle,
            modifier = Modifier.align(Alignment.Center),
            fontWeight = FontWeight.Medium,
            style = TextStyle(
                color = if (enable) colorFF0050 else colorFF0050_30,
                fontSize = sp_16,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.W500
            )
        )
    }
}

/**
 * 字体60颜色
 * 13sp
 */
@Composable
fun TextWhite60Sp13(text: String, modifier: Modifier) {
    // Long text stops at 12 lines and ends with an ellipsis.
    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(color = colorWhite60, fontSize = sp_13),
        overflow = TextOverflow.Ellipsis,
        maxLines = 12,
    )
}

/**
 * 字体白色
 * 14sp
 */
@Composable
fun TextWhiteSp14(text: String, modifier: Modifier) {
    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(color = colorWhite, fontSize = sp_14),
        overflow = TextOverflow.Ellipsis,
        maxLines = 12,
    )
}

/**
 * 字体白色
 * 16sp
 */
@Composable
fun TextWhiteSp16(text: String, modifier: Modifier) {
    // There is no line limit here, so the ellipsis only appears when the caller's modifier bounds
    // the size.
    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(color = colorWhite, fontSize = sp_16),
        overflow = TextOverflow.Ellipsis,
    )
}
