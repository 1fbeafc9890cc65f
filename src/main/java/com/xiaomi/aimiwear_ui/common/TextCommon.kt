/*
 * Draws one piece of text, cut off with an ellipsis after maxLines, using a default 14sp regular
 * color800 style and start alignment that callers can override.
 */
package com.xiaomi.aimiwear_ui.common

import androidx.annotation.StringRes
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.xiaomi.aimiwear_ui.theme.color800
import com.xiaomi.aimiwear_ui.theme.sp_14

@Composable
internal fun TextCommon(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int = 0,
    text: String? = "",
    maxLines: Int = 1,
    textAlign: TextAlign = TextAlign.Start,
    style: TextStyle = TextStyle(
        color = color800,
        fontSize = sp_14,
        fontWeight = FontWeight.W400
    )
) {
    // titleRes takes priority when nonzero; otherwise text is shown, with null treated as an
    // empty string.
    val mTitle = if (titleRes != 0) stringResource(id = titleRes) else text.orEmpty()
    // Overflow is fixed to an ellipsis, so with the default maxLines of 1 a long string is cut to
    // one line ending in an ellipsis, and callers cannot change that.
    Text(
        text = mTitle,
        modifier = modifier,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        textAlign = textAlign,
        style = style
    )
}
