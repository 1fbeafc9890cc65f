/*
 * Row data for a list, with a row kind, optional value, nested child rows and a mutable expanded
 * flag.
 */
package com.xiaomi.aimiwear_ui.model

data class ListItem(
    val id: String,
    val title: String,
    val description: String,
    val type: ItemType = ItemType.ARROW,
    val value: String? = null,
    val isEnabled: Boolean = false,
    val subItems: List<ListItem> = emptyList(),
    var isExpanded: Boolean = false
) {
    enum class ItemType {
        ARROW, SWITCH, SELECTABLE
    }
}
