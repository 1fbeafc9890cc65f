/*
 * Shows the exit icon as an image, taken from the mipmap resources rather than the drawables.
 */
package com.xiaomi.aimiwear_ui.streamDialog.fragment

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.xiaomi.aimiwear_ui.R

@Composable
internal fun AgentExitIcon() {
    // No modifier is passed, so the image keeps its intrinsic size.
    Image(
        painter = painterResource(R.mipmap.ic_standby_exit),
        contentDescription = stringResource(R.string.app_name)
    )
}
