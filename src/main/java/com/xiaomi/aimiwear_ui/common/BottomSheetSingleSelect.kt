/*
 * Shows a bottom-sheet dialog with a title, a single-choice list and a row of cancel and optional
 * confirm buttons. BottomSheetSingleSelect lays out the sheet and hands the items, the selection
 * callback and the guard to SingleSelectList. SingleSelectList keeps the selected index in
 * remembered state and sets the isSelected flags on the caller's item objects when a row is
 * clicked. A click moves the selection only when checkItemSelectedBefore returns true, and only
 * then is onItemSelected called with the item and its index.
 */
package com.xiaomi.aimiwear_ui.common

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.xiaomi.aimiwear_ui.R
import com.xiaomi.aimiwear_ui.theme.*

@Composable
fun BottomSheetSingleSelect(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int = 0,
    @StringRes cancelRes: Int = 0,
    @StringRes confirmRes: Int = 0,
    items: List<SelectItem>,
    visible: Boolean,
    checkItemSelectedBefore: () -> Boolean = { true },
    onItemSelected: (item: SelectItem, position: Int) -> Unit,
    onDismiss: (() -> Unit) ?= null,
    onConfirm: (() -> Unit) ?= null,
    onCancel: () -> Unit = {},
) {
    BaseBottomSheetDialog(
        visible = visible,
        onDismiss = {
            onDismiss?.invoke()
        },
        content = {
            Column(
                modifier = modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                DialogTitle(
                    titleRes,
                    modifier = Modifier.padding(start = dp_18, top = dp_24, end = dp_18)
                )

                Spacer(modifier = Modifier.height(dp_26))

                SingleSelectList(
                    items = items,
                    onItemSelected = onItemSelected,
                    checkItemSelectedBefore = checkItemSelectedBefore,
                    textStyle = TextStyle(
                        color = color800,
                        fontSize = sp_14,
                        fontWeight = FontWeight.W500,
                        lineHeight = sp_20
                    )
                )
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = dp_24, top = dp_24, end = dp_24, bottom = dp_32)) {
                    ButtonCancel(modifier = Modifier.weight(1f), titleRes = cancelRes) {
                        onCancel.invoke()
                    }
                    // The confirm button and its 12dp gap appear only when onConfirm is supplied;
                    // otherwise the cancel button's weight(1f) lets it fill the whole row.
                    if (onConfirm != null) {
                        Spacer(Modifier.width(dp_12))
                        ButtonSubmit(modifier = Modifier.weight(1f), titleRes = confirmRes) {
                            onConfirm.invoke()
                        }
                    }
                }
            }
        }
    )
}

@Composable
fun SingleSelectList(
    items : List<SelectItem>,
    onItemSelected: (item: SelectItem, position: Int) -> Unit,
    checkItemSelectedBefore: () -> Boolean,
    textStyle: TextStyle,
    selectIcon: Int = R.drawable.ic_selected_radio,
    unSelectIcon: Int = R.drawable.ic_unselected_radio
)
{
    // Starts at the first item flagged isSelected, or -1 when none is, so no row shows selectIcon.
    // The remember has no key, so a new items list does not reset this index while the composable
    // stays in the composition.
    var selectedItemPosition by remember {
        mutableStateOf(items.indexOfFirst { it.isSelected })
    }

    // Each item becomes a 56dp-high clickable row, and only the row whose index equals
    // selectedItemPosition gets selectIcon.
    items.forEachIndexed { index, item ->
        val icon  = if (index == selectedItemPosition) selectIcon else unSelectIcon
        Row(modifier = Modifier
            .fillMaxWidth()
            .height(dp_56)
            .clickable {
                // Clicking the row that is already selected returns early, so neither
                // checkItemSelectedBefore nor onItemSelected is called.
                if (selectedItemPosition == index) {
                    return@clickable
                } else if (checkItemSelectedBefore()) {
                    selectedItemPosition = index
                    // Clearing every flag before setting the clicked one leaves exactly one item
                    // flagged in the caller's objects. For example, with flags [false, true,
                    // false] and a click on index 2 when the guard is true, the index becomes 2,
                    // the flags become [false, false, true] and onItemSelected receives items[2]
                    // and 2.
                    items.forEach { it.isSelected = false }
                    item.isSelected = true
                    onItemSelected(item,index)
                }
            },
            verticalAlignment = Alignment.CenterVertically) {
            Spacer(Modifier.width(dp_28))
            IconTitleText(
                titleStr = item.nameStr,
                modifier = Modifier.weight(1f),
                textStyle = textStyle
            )

            Image(
                painter = painterResource(id = icon),
                contentDescription = "selectedImage",
                modifier = Modifier.size(dp_22)
            )
            Spacer(Modifier.width(dp_28))
        }
    }
}
