/*
 * Adapts an (index, item) key function to the index-only key form that lazy lists use.
 */
package com.xiaomi.aimiwear_ui.streamDialog.fragment

private class ListItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
