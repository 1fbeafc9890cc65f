/*
 * Draws a rounded, filled button with a centered bold label that ripples when tapped, plus a
 * full-width preview of it. The label comes from either a string resource id or a literal string,
 * and the resource id wins whenever it is non-zero. Size, corner radius and colors fall back to
 * theme defaults unless the caller overrides them.
 */
package com.xiaomi.aimiwear_ui.common

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

import com.xiaomi.aimiwear_ui.theme.color100
import com.xiaomi.aimiwear_ui.theme.color800
import com.xiaomi.aimiwear_ui.theme.dp_50
import com.xiaomi.aimiwear_ui.theme.dp_8
import com.xiaomi.aimiwear_ui.theme.sp_15

@Composable
fun ButtonCancel(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int = 0,
    titleStr: String = "",
    color: Color = color100,
    fontSize: TextUnit = com.xiaomi.aimiwear_ui.theme.sp_15,
    fontColor: Color = color800,
    height: Dp = dp_50,
    cornerSize: Dp = dp_8,
    onClick: () -> Unit,
) {
    // Remembering the interaction source keeps the same instance across recompositions, so the
    // ripple keeps tracking a press that is still in progress.
    val interaction = remember { MutableInteractionSource() }
    val ripple = ripple()
    // Modifier order matters here. Clip runs before background and clickable, so both the fill and
    // the ripple are cut to the rounded corners. The caller's modifier comes first, so its width
    // constraints combine with the fixed height. A gradient between two identical colors paints a
    // solid fill.
    Box(
        modifier
            .height(height)
            .clip(RoundedCornerShape(cornerSize))
            .background(
                Brush.horizontalGradient(
                    listOf(
                        color, color
                    )
                )
            )
            .clickable(
                interactionSource = interaction,
                indication = ripple,
                onClick = onClick,
            )
    ) {

        // For example, a non-zero titleRes shows that resource even when titleStr is also passed,
        // while titleRes = 0 falls back to titleStr.
        Text(
            if (titleRes != 0) stringResource(titleRes) else titleStr,
            Modifier.align(Alignment.Center),
            style = TextStyle(
                color = fontColor,
                fontSize = fontSize,
                fontWeight = FontWeight.W600,
                fontFamily = FontFamily.Default,
                textAlign = TextAlign.Center
            ),
        )
    }
}

@Preview
@Composable
fun ButtonCancelPreview() {
    ButtonCancel(
        modifier = Modifier.fillMaxWidth(),
        titleStr = "取消",
        onClick = {})
}
