/*
 * Renders a single title as ellipsized text, taking it either from a string resource or from a raw
 * string, with a preview that shows it inside BoxPreview.
 */
package com.xiaomi.aimiwear_ui.common

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.xiaomi.aimiwear_ui.theme.color800

@Composable
internal fun IconTitleText(
    titleRes: Int = 0,
    titleStr: String? = "",
    modifier: Modifier,
    textStyle: TextStyle,
    maxLines:Int = 1
){
    // A nonzero titleRes wins over titleStr, and a null titleStr shows as empty, so titleRes 0
    // with titleStr null renders an empty Text.
    val mTitle = if (titleRes != 0) stringResource(id = titleRes) else titleStr.orEmpty()
    Text(
        text = mTitle,
        modifier = modifier,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = textStyle,
    )
}

@Preview
@Composable
internal fun IconTitleTextPre(){
    // Previews the default single-line case with a literal string, so titleRes stays 0.
    BoxPreview {
        IconTitleText(
            titleStr = "Settings",
            modifier = Modifier,
            textStyle = TextStyle(
                color = color800,
                fontSize = 16.sp,
                fontWeight = FontWeight.W400
            )
        )
    }
}
