package com.xiaomi.aimiwear_ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.xiaomi.aimiwear_ui.ui.theme.AppTextStyles

/**
 * Top bar of the settings screens: back icon and title. With [largeTitle] (the list at rest on a
 * MIUI system) the title is drawn large; once the list scrolls it shrinks to the item size.
 */
@Composable
fun TopBar(title: String, largeTitle: Boolean = false, onBack: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(modifier = Modifier.clickable { onBack() }) { backIconLambda() }
        Text(text = title, style = if (largeTitle) AppTextStyles.titleLarge.copy(fontSize = 24.sp) else AppTextStyles.titleLarge)
    }
}
