/*
 * Renders one settings row with a weighted text column (title over description) on the left and a
 * trailing control on the right that is chosen from the item's type. Tapping anywhere on the row
 * passes the item to onItemClick, and a switch toggle goes to the optional onSwitchChanged. The
 * row keeps no state of its own. The switch only shows item.isEnabled, so the caller must supply
 * an updated item before the switch visibly moves. The preview builds an ARROW item from sample
 * text.
 */
package com.xiaomi.aimiwear_ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.xiaomi.ai.internal.model.SettingsItem
import com.xiaomi.ai.internal.model.SettingsItem.ItemType
import com.xiaomi.aimiwear_ui.R
import com.xiaomi.aimiwear_ui.ui.theme.AppTextStyles

/**
 * Preview only: the SettingsItem arguments are positional, so they must follow the model
 * constructor's order, and the ARROW type here shows just the arrow image in the trailing slot.
 */
@Composable
@Preview
fun SettingItemPreview() {
    SettingItemUI(
        item = SettingsItem(
            "1",
            "小爱唤醒开关",
            "为了让 APP 在后台运行时仍能正常使用小爱，请选择 “始终允许”",
            SettingsItem.ItemType.ARROW,
            "始终允许",
            true
        ),
        onItemClick = {

        },
        onSwitchChanged = { item, checked ->
        }
    )
}

/**
 * leftWidth is used as the minimum width of the right-hand control slot, not the text column; it
 * defaults to 68 dp.
 */
@Composable
fun SettingItemUI(
    item: SettingsItem,
    leftWidth: Dp = 68.dp,
    onItemClick: (SettingsItem) -> Unit,
    onSwitchChanged: ((SettingsItem, Boolean) -> Unit)? = null
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .clickable(interactionSource = remember {
                MutableInteractionSource()
            }, indication = null) {
                onItemClick(item)
            },
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // With weight(1f) this column is measured after the trailing slot and takes the remaining
        // width, so long descriptions wrap instead of pushing the control off the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 14.dp, horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = item.title,
                style = AppTextStyles.titleLarge
            )
            Text(
                text = item.description,
                style = AppTextStyles.subTitleLarge
            )
        }

        // widthIn plus Arrangement.End pushes narrower content to the slot's right edge; for
        // example, an arrow image narrower than 68 dp still sits flush right.
        Row(
            modifier = Modifier
                .widthIn(min = leftWidth)
                .padding(end = 16.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            when (item.type) {
                // If onSwitchChanged is null the toggle is dropped and the switch stays at
                // item.isEnabled.
                ItemType.SWITCH -> Switch(
                    checked = item.isEnabled,
                    onCheckedChange = { checked ->
                        onSwitchChanged?.invoke(item, checked)
                    },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = Color.White,
                        checkedTrackColor = Color(0xFF3482FF),
                        uncheckedThumbColor = Color.White,
                        uncheckedTrackColor = Color(0xFFBDBDBD)
                    )
                )

                ItemType.ARROW -> Image(
                    painter = painterResource(id = R.drawable.aimiwear_ui_arrow),
                    contentDescription = "arrow"
                )

                else -> {
                    // Any type other than SWITCH or ARROW shows item.value followed by the arrow;
                    // a null value gives empty text, but the arrow still appears.
                    Text(
                        text = item.value ?: "",
                        modifier = Modifier.padding(),
                        style = AppTextStyles.valueStyle
                    )
                    // This 10 dp Spacer is the gap between the value text and the arrow.
                    Spacer(modifier = Modifier.size(10.dp))
                    Image(
                        painter = painterResource(id = R.drawable.aimiwear_ui_arrow),
                        contentDescription = "arrow"
                    )
                }
            }
        }
    }
}
