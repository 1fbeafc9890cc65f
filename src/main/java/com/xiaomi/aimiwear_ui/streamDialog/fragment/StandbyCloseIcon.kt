/*
 * Shows the standby close icon as an image at its drawable's intrinsic size.
 */
package com.xiaomi.aimiwear_ui.streamDialog.fragment

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.xiaomi.aimiwear_ui.R

@Composable
internal fun StandbyCloseIcon() {
    // The description reuses the app name string, so accessibility services read that name for
    // this icon.
    Image(
        painter = painterResource(R.drawable.ic_standby_close),
        contentDescription = stringResource(R.string.app_name)
    )
}
