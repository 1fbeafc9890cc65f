/*
 * Shows the hang-up icon as an image, using the same drawable as StandbyCloseIcon.
 */
package com.xiaomi.aimiwear_ui.streamDialog.fragment

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.xiaomi.aimiwear_ui.R

@Composable
internal fun RolePlayHangUpIcon() {
    // Screen readers announce the app name rather than a hang-up label, because the description
    // reuses that string.
    Image(
        painter = painterResource(R.drawable.ic_standby_close),
        contentDescription = stringResource(R.string.app_name)
    )
}
