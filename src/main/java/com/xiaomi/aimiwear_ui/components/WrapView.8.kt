package com.xiaomi.aimiwear_ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.unit.Dp
import com.xiaomi.aimiwear_ui.theme.color3AE1D2
import com.xiaomi.aimiwear_ui.theme.color3FD4FF
import com.xiaomi.aimiwear_ui.theme.colorWhite
import com.xiaomi.aimiwear_ui.theme.dp_16
import com.xiaomi.aimiwear_ui.theme.dp_50
import com.xiaomi.aimiwear_ui.theme.sp_16

/**
 * 提交按钮
 */
@Composable
fun SubmitButton(
    // 按钮文案
    subTitle: String,
    modifier: Modifier,
    // 按钮高度
    height: Dp = dp_50,
    // 按钮使能状态
    enable: Boolean = false,
    // 使能后文本颜色
    textColor: Color = colorWhite,
    // 背景颜色透明度
    backGroundAlpha: Float = 1f,
    // 使能背景渐变
    enableColors: List<Color> = listOf(
        color3AE1D2.copy(alpha = backGroundAlpha),
        color3FD4FF.copy(alpha = backGroundAlpha)
    ),
    // 禁用背景渐变
    disableColors: List<Color> = listOf(
        color3FD4FF.copy(alpha = 0.3f),
        color3AE1D2.copy(alpha = 0.3f)
    ),
    // 点击回调
    onClick: () -> Unit
) {
    // 背景颜色
    val backgroundBrush = Brush.horizontalGradient(
        colors = if (enable) {
            // The default enable colours are built from backGroundAlpha, so a caller who passes
            // only backGroundAlpha still gets a faded gradient.
            enableColors
        } else {
            // The default disable colours run in the reverse order of the enable ones, and their
            // alpha is fixed at 0.3 whatever backGroundAlpha is.
            disableColors
        },
    )
    // 防抖点击
    val throttledClick = rememberThrottledClick { onClick() }
    // The modifier passed in is applied first, so fillMaxWidth, height, clip and the background
    // come after whatever the caller set. The clip comes before background and clickable, so the
    // gradient and the ripple both stay inside the rounded corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .clip(RoundedCornerShape(dp_16))
            .background(backgroundBrush)
            .clickable(
                interactionSource = remember {
                    // This is remembered so the same interaction source is kept across
                    // recompositions and the ripple state is not lost.
                    MutableInteractionSource()
                },
                indication = rememberRipple(),
                enabled = enable,
                onClick = throttledClick
            ),
        contentAlignment = Alignment.Center
    ) {
        // When the button is disabled, the text keeps textColor but with alpha 0.4.
        Text(
            subTitle,
            modifier = Modifier.align(Alignment.Center),
            fontWeight = FontWeight.Medium,
            style = TextStyle(
                color = if (enable) textColor else textColor.copy(alpha = 0.4f),
                fontSize = sp_16,
                fontWeight = FontWeight.W500,
                textAlign = TextAlign.Center
            ),
        )
    }
}
