/*
 * Draws one row of the chat list. It takes the record at the given index and asks the fragment
 * whether the record meets the maximum time interval against the previous record. It then renders
 * the row with ItemContentChat, using custom long press and no click callbacks.
 */
package com.xiaomi.aimiwear_ui.streamDialog.fragment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.xiaomi.ai.internal.database.ChatRecord
import com.xiaomi.aimiwear_ui.chat.ItemContentChat

private class ListItemContent(
    private val items: List<ChatRecord>,
    private val fragment: AgentFragment
) : (LazyItemScope, Int, Composer?, Int) -> Unit {

    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer?,
        _changed: Int
    ) {
        val item = items[index]
        // At index 0, getOrNull(-1) gives null, so the first row is checked with no previous
        // record.
        val isSatisfied = fragment.isSatisfiedMaxTimeInterval(
            last = fragment.viewModel.records.getOrNull(index - 1),
            record = item
        )
        ItemContentChat(
            context = fragment.requireContext(),
            fragment = null,
            item = item,
            isSatisfied = isSatisfied,
            isCustomLongPress = true,
            onItemLongClick = null,
            onTransClick = null,
            onOptionClick = null,
            composer = composer,
            changed = 25096
        )
    }
}
