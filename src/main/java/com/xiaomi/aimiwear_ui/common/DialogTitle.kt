/*
 * Draws a dialog title as one bold line that ends in an ellipsis when it is too long. The text
 * comes from a string resource or from a plain string, and a preview renders a sample.
 */
package com.xiaomi.aimiwear_ui.common

import androidx.annotation.StringRes
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.xiaomi.aimiwear_ui.theme.color800
import com.xiaomi.aimiwear_ui.theme.sp_18

/**
 * The caller must pass modifier, since it has no default. titleRes wins whenever it is non-zero,
 * and 0 means no resource.
 */
@Composable
fun DialogTitle(
    @StringRes titleRes: Int = 0,
    titleStr: String? = "",
    modifier: Modifier
) {
    // With titleRes 0 and titleStr "TEMP", stringResource is skipped and the title is "TEMP".
    val title = if (titleRes != 0) stringResource(id = titleRes) else titleStr
    // A null titleStr with no titleRes shows an empty title.
    Text(
        modifier = modifier,
        text = title ?: "",
        overflow = TextOverflow.Ellipsis,
        softWrap = false, //不换行
        maxLines = 1, //最大允许一行
        style = TextStyle(
            color = color800,
            fontSize = sp_18,
            fontWeight = FontWeight.W600
        )
    )
}

@Preview
@Composable
fun DialogTitleTextPre() {
    // Uses the plain-string path, because titleRes keeps its default of 0.
    DialogTitle(titleStr = "TEMP", modifier = Modifier)
}
