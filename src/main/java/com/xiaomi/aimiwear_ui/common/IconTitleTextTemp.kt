/*
 * Calls IconTitleText once with a fixed title, an empty Modifier and a hard-coded text style; the
 * function takes no parameters.
 */
package com.xiaomi.aimiwear_ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.xiaomi.aimiwear_ui.theme.color800
import com.xiaomi.aimiwear_ui.theme.sp_14
import com.xiaomi.aimiwear_ui.theme.sp_20

@Composable
fun IconTitleTextTemp(){
    // The bare Modifier adds no size, padding or click handling here, and W500 sets a medium font
    // weight.
    IconTitleText(
        titleStr = "TextTemp",
        modifier = Modifier,
        textStyle = TextStyle(
            color = color800,
            fontSize = sp_14,
            fontWeight = FontWeight.W500,
            lineHeight = sp_20,
        ),
    )
}
