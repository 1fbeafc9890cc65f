/*
 * Renders a titled settings group as a header text followed by a white rounded card that shows one
 * SettingItemUI per list entry and forwards click and switch events to the caller.
 */
package com.xiaomi.aimiwear_ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.xiaomi.ai.internal.model.SettingsItem
import com.xiaomi.aimiwear_ui.ui.theme.AppTextStyles

@Composable
fun SettingsGroupUI(
    groupTitle: String,
    list: List<SettingsItem>,
    onItemClick: (SettingsItem) -> Unit,
    onSwitchChanged: ((SettingsItem, Boolean) -> Unit)? = null
) {
    // The title sits outside the card, and its 28dp horizontal inset is the card's 12dp margin
    // plus 16dp more.
    Text(
        text = groupTitle,
        modifier = Modifier
            .padding(horizontal = 28.dp, vertical = 8.dp),
        style = AppTextStyles.titleMenu
    )
    // Padding comes before clip so the margin stays outside the rounded shape, and clip comes
    // before background so the white fill takes the rounded corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(color = Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When onSwitchChanged is null, the wrapper lambda does nothing, so switch changes are
        // dropped while onItemClick still reaches the caller.
        list.forEach { item ->
            SettingItemUI(item,
                onItemClick = onItemClick,
                onSwitchChanged = { item, isChecked ->
                    onSwitchChanged?.invoke(item, isChecked)
                })
        }
    }
}
