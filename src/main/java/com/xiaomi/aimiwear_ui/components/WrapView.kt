package com.xiaomi.aimiwear_ui.components

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.xiaomi.aimiwear_ui.theme.color18191A
import com.xiaomi.aimiwear_ui.theme.colorWhite
import com.xiaomi.aimiwear_ui.theme.colorWhite40
import com.xiaomi.aimiwear_ui.theme.colorWhite50
import com.xiaomi.aimiwear_ui.theme.colorWhite60
import com.xiaomi.aimiwear_ui.theme.dp_0
import com.xiaomi.aimiwear_ui.theme.dp_16
import com.xiaomi.aimiwear_ui.theme.sp_13

@SuppressLint("UnnecessaryComposedModifier")
fun Modifier.constrainStyle(rounded: Boolean=true, enabled: Boolean): Modifier {
    return composed {
        // Clipping comes first so the background and any later click ripple follow the 16dp
        // corners. Non-rounded rows get a transparent background with square corners.
        this@constrainStyle.clip(RoundedCornerShape(if (rounded) dp_16 else dp_0))
            .background(if (rounded) color18191A else Color.Transparent)
            .fillMaxWidth(if (rounded) 0.946666f else 1.0f)
            .wrapContentHeight()
            .alpha(if (!enabled) 0.5f else 1f)
    }
}

@SuppressLint("UnnecessaryComposedModifier")
fun Modifier.constrainStyle(rounded: Boolean=true,enabled: Boolean, clickAction: (() -> Unit)?): Modifier {
    // Same look as the overload above. The click is also gated by enabled, so a disabled row
    // ignores taps even though it still renders. A null clickAction gives a clickable row whose
    // tap does nothing.
    return composed {
        this@constrainStyle.clip(RoundedCornerShape(if (rounded) dp_16 else dp_0))
            .background(if (rounded) color18191A else Color.Transparent)
            .fillMaxWidth(if (rounded) 0.946666f else 1.0f)
            .wrapContentHeight()
            .alpha(if (!enabled) 0.5f else 1f)
            .clickable(
                enabled = enabled,
                onClick = {
                    clickAction?.invoke()
                }
            )
    }
}

@Composable
fun ArrowText(text: String, modifier: Modifier = Modifier, color: Color = colorWhite60) {
    // Kept to one line with an ellipsis and right-aligned, so long values truncate instead of
    // pushing the row taller.
    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(
            textAlign = TextAlign.End,
            color = color,
            fontSize = sp_13
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

@Composable
fun CancelButton(subTitle: String, modifier: Modifier = Modifier, enable: Boolean = false, onClick: () -> Unit) {
    // clickable comes before background, so the ripple is not clipped to the 16dp rounded shape
    // and can spill past the corners. The 50dp height is applied last and fixes the box height
    // whatever the caller's modifier sets.
    Box(
        modifier = modifier.fillMaxWidth()
            .clickable(
                enabled = enable,
                onClick = onClick
            )
            .background(
                brush = Brush.horizontalGradient(colors = if (enable) listOf(colorWhite40, colorWhite50) else listOf(
                    colorWhite50, colorWhite50)),
                shape = RoundedCornerShape(dp_16)
            )
            .height(50.dp),
        contentAlignment = Alignment.Center
    ) {
        // Disabled text uses 40% white on a flat 50% white fill. Enabled text is full white on a
        // 40% to 50% gradient.
        Text(
            text = subTitle,
            modifier = Modifier.align(Alignment.Center),
            style = TextStyle(
                color = if (enable) colorWhite else colorWhite40,
                fontSize = 16.sp,
                fontWeight = FontWeight.W500,
                textAlign = TextAlign.Center
            )
        )
    }
}
