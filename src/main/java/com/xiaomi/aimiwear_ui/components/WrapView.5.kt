package com.xiaomi.aimiwear_ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import com.xiaomi.aimiwear_ui.theme.color3AE1D2
import com.xiaomi.aimiwear_ui.theme.color3AE1D2_30
import com.xiaomi.aimiwear_ui.theme.color3FD4FF
import com.xiaomi.aimiwear_ui.theme.color3FD4FF_30
import com.xiaomi.aimiwear_ui.theme.colorWhite10
import com.xiaomi.aimiwear_ui.theme.colorWhite60
import com.xiaomi.aimiwear_ui.theme.dp_0
import com.xiaomi.aimiwear_ui.theme.dp_0_5
import com.xiaomi.aimiwear_ui.theme.dp_1
import com.xiaomi.aimiwear_ui.theme.dp_20
import com.xiaomi.aimiwear_ui.theme.dp_34
import com.xiaomi.aimiwear_ui.theme.dp_40
import com.xiaomi.aimiwear_ui.theme.dp_41
import com.xiaomi.aimiwear_ui.theme.dp_42
import com.xiaomi.aimiwear_ui.theme.dp_48
import com.xiaomi.aimiwear_ui.theme.sp_14

/**
 * 对于小图标单独处理的按钮
 */
@Composable
fun ImageButton(
    painter: Painter, modifier: Modifier,
    height: Dp = dp_48, enable: Boolean = false,
    enableColors: List<Color> = listOf(
        color3AE1D2,
        color3FD4FF
    ),
    disableColors: List<Color> = listOf(
        color3FD4FF_30,
        color3AE1D2_30,
    ),

    onClick: () -> Unit
) {
    // The gradient runs left to right over the colours of the current state; the disabled list has
    // the same two hues at 30 in reverse order.
    val buttonBg = Brush.horizontalGradient(
        colors = if (enable) enableColors else disableColors
    )

    // Clip comes before background so the gradient takes the 34 dp rounded shape; clickable is
    // last, so the ripple is also clipped to that shape.
    Box(
        modifier = modifier
            .height(height)
            .clip(RoundedCornerShape(dp_34))
            .background(buttonBg)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(),
                enabled = enable,
                onClick = { onClick() },
            ),
        contentAlignment = Alignment.Center
    ) {

        // The icon is fixed at 40 dp whatever the button height, so a height below 40 dp crops it.
        Image(
            painter = painter,
            contentDescription = "Record",
            modifier = Modifier.size(dp_40)
        )
    }
}

/**
 * 分割线，居中于固定高度的容器内
 */
@Composable
fun Line(modifier: Modifier = Modifier, height: Dp = dp_1) {
    // The container is always 42 dp high, whatever the line height, so the line sits centred with
    // fixed space above and below.
    Box(modifier = modifier
        .fillMaxWidth()
        .height(dp_42)
    , contentAlignment = Alignment.Center) {
        // Padding is applied after height, so it insets the line 20 dp on each side without
        // changing its thickness; the default 1 dp height sets the thickness.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(height)
                .padding(start = dp_20, top = dp_0, end = dp_20, bottom = dp_0),
            color = colorWhite10
        )
    }
}

/**
 * 分割线，两个item之间
 */
@Composable
fun LineSpace() {
    // The 20 dp vertical padding inside the 41 dp height leaves 1 dp for content, and the 0.5 dp
    // thickness line is drawn there, so the item gap is 41 dp with the line centred.
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .height(dp_41)
            .padding(horizontal = dp_20, vertical = dp_20),
        color = colorWhite10, thickness = dp_0_5
    )
}


/**
 * 右对齐的单行文本，超出部分省略
 */
@Composable
fun LiveArrowText(text: String, modifier: Modifier, color: Color = colorWhite60) {

    // With maxLines of 1 and Ellipsis, longer text is cut with an ellipsis instead of wrapping.
    Text(
        text = text,
        modifier = modifier,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyle(
            color = color,
            fontSize = sp_14,
            textAlign = TextAlign.End
        )
    )
}
