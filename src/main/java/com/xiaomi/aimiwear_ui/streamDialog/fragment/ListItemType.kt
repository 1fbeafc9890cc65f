package com.xiaomi.aimiwear_ui.streamDialog.fragment

/**
 * Content type lookup for the list; returns null for every index.
 */
private class ListItemType(
    private val items: List<Any?>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // The read still throws on an index outside items.
        items[index]
        // No content type is given for any item
        return null
    }
}
