/*
 * Supplies a RowScope composable slot, usable as a button's content lambda, that shows the
 * localized install string in the itemButton text style. The text is padded 20dp horizontally and
 * 6.5dp vertically.
 */
package com.xiaomi.aimiwear_ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.xiaomi.aimiwear_ui.R
import com.xiaomi.aimiwear_ui.ui.theme.AppTextStyles

val installButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.install),
        modifier = Modifier.padding(
            horizontal = 20.dp,
            vertical = 6.5.dp
        ),
        style = AppTextStyles.itemButton
    )
}
