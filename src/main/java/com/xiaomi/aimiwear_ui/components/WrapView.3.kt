package com.xiaomi.aimiwear_ui.components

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
import androidx.constraintlayout.compose.ConstraintLayout
import com.xiaomi.aimiwear_ui.R
import com.xiaomi.aimiwear_ui.theme.colorWhite
import com.xiaomi.aimiwear_ui.theme.dp_28
import com.xiaomi.aimiwear_ui.theme.sp_28

/**
 * onClick handles the back icon and rightIcClick the right icon; either may be null, and a null
 * onClick makes a tap on the back icon do nothing.
 */
@Composable
fun CommonTitleBar(title: String, modifier: Modifier, backIcVisible: Boolean = true, titleModifier: Modifier = Modifier, icRes: Int = R.drawable.ic_back_white, rightIcRes :Int=0, rightIcClick: (() -> Unit)? = {},onClick: (() -> Unit)? = {}) {
    ConstraintLayout(
        modifier = modifier.fillMaxWidth()
    ) {
            val (icon, titleRef, rightIcon) = createRefs()
            // 左侧返回图标
            Image(
            painter = painterResource(id = icRes),
            contentDescription = title,
            modifier = Modifier.constrainAs(icon) { constrainIcon() }
                .clickable(enabled = backIcVisible, onClick = { onClick?.invoke() })
                .size(dp_28)
                .alpha(if (backIcVisible) 1f else 0f),
        )
        // 标题
        Text(
            text = title, style = TextStyle(
                color = colorWhite,
                fontSize = sp_28,
                fontWeight = FontWeight.W500
            ), modifier = titleModifier.constrainAs(titleRef) {
                // The title is laid out relative to the back icon, so it depends on that icon
                // always being composed.
                constrainTitle(icon)
            }
        )
        // Zero is the default and means no right icon; only a positive resource id draws one.
        if (rightIcRes>0) {
            Image(
                painter = painterResource(id = rightIcRes),
                contentDescription = "icon",
                modifier = Modifier.constrainAs(rightIcon) { constrainRightIcon() }
                    .clickDebounce(onClick = rightIcClick).size(dp_28)
            )
        }
    }
}
