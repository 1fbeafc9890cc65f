package com.xiaomi.aimiwear_ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.xiaomi.aimiwear_ui.R
import com.xiaomi.aimiwear_ui.ui.theme.AppTextStyles

/**
 * One music or radio source: its name and description, then an install button when the app is
 * missing, a "not authorized" mark when it is not authorized, else a radio button showing whether
 * it is the source in use. A tap anywhere calls [onClick].
 */
@Composable
fun SoundItemUI(
    title: String,
    describe: String,
    isFirst: Boolean,
    isInstalled: Boolean,
    isAuthSuccess: Boolean,
    isUseing: Boolean,
    onClick: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(Color.White)) {
        if (!isFirst) Divider()
        Row(
            modifier = Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(text = title, style = AppTextStyles.titleLarge)
                Text(text = describe, style = AppTextStyles.subTitleLarge)
            }
            when {
                !isInstalled -> TextButton(onClick = onClick, content = installButtonLambda)
                !isAuthSuccess -> Text(text = stringResource(R.string.media_not_auth), style = AppTextStyles.valueStyle)
                else -> RadioButton(selected = isUseing, onClick = onClick)
            }
        }
    }
}
