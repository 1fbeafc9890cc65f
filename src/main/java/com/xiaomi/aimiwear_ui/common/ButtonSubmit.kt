/*
 * Draws a rounded submit button of fixed height, with its label centered in bold white. A single
 * enable flag sets both the fill color and whether clicks are accepted. The label comes from a
 * string resource when titleRes is nonzero, and from titleStr otherwise. A preview shows the
 * button at full width.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.xiaomi.aimiwear_ui.theme.colorBtnUnable
import com.xiaomi.aimiwear_ui.theme.colorDefault
import com.xiaomi.aimiwear_ui.theme.colorWhite
import com.xiaomi.aimiwear_ui.theme.dp_50
import com.xiaomi.aimiwear_ui.theme.dp_8
import com.xiaomi.aimiwear_ui.theme.sp_15

/**
 * The caller's modifier comes first in the chain, so its size and padding settings apply before
 * the fixed height and the clip.
 */
@Composable
fun ButtonSubmit(
    modifier: Modifier = Modifier,
    @StringRes
    titleRes: Int = 0,
    titleStr: String = "",
    enable: Boolean = true,
    onClick: () -> Unit
) {
    // Both stops are the same color, so the horizontal gradient draws a flat fill.
    val gradientBrush = Brush.horizontalGradient(
        colors = if (enable) {
            listOf(colorDefault, colorDefault)
        } else {
            listOf(colorBtnUnable, colorBtnUnable)
        }
    )
    // The clip comes before the background and clickable modifiers, so the fill and the ripple
    // both stay inside the rounded corners. The interaction source is remembered so it survives
    // recomposition.
    Box(
        modifier = modifier
            .height(dp_50)
            .clip(RoundedCornerShape(dp_8))
            .background(gradientBrush)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                enabled = enable,
                onClick = onClick
            )
    ) {
        // A nonzero titleRes takes priority, so titleRes set together with titleStr "OK" shows the
        // resource text.
        Text(
            text = if (titleRes != 0) stringResource(titleRes) else titleStr,
            modifier = Modifier
                .align(Alignment.Center),
            style = TextStyle(
                color = colorWhite,
                fontSize = sp_15,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Default,
                textAlign = TextAlign.Center
            )
        )
    }
}

@Preview
@Composable
fun ButtonSubmitPreview() {
    // Uses a literal title and a click handler that does nothing.
    ButtonSubmit(modifier = Modifier.fillMaxWidth(), titleStr = "确认", onClick = {})
}
