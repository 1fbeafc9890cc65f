/*
 * Backs an editable list in which each row is an ExtendedEditText holding one message of the first
 * TalkBean. Binding sets the text, focuses the row at editPosition with the cursor clamped to
 * selectionIndex, and attaches a new TextWatcher that forwards edits and the row position to the
 * two caller lambdas. Emptying a row moves focus back to the nearest earlier row with text.
 */
package com.mi.earphone.settings.ui.voicetranslation

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.mi.earphone.settings.R
import com.mi.earphone.settings.ui.voicetranslation.ui.ExtendedEditText
import com.xiaomi.fitness.common.utils.ToastUtil
import com.xiaomi.fitness.common.utils.getDimension

class RealtimeEditAdapter(
    var context: Context,
    var dataList: List<TalkBean>,
    var beforeTextChanged: (CharSequence?, start: Int, count: Int, after: Int, position: Int) -> Unit,
    var onTextChanged: (CharSequence?, start: Int, before: Int, count: Int, position: Int) -> Unit
) : BaseTalkAdapter() {
    /**
     * The row that takes focus when bound; callers set this and selectionIndex before a rebind.
     */
    private var editPosition = 0
    private var selectionIndex = 0

    fun setEditPosition(position: Int) {
        editPosition = position
    }

    fun setSelectionIndex(index: Int) {
        selectionIndex = index
    }

    override fun getItemCount(): Int {
        // Only the first TalkBean is shown, and each of its messages becomes one row.
        return if (dataList.isEmpty()) 0 else dataList.first().msgList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.device_settings_talk_edit_list_item, parent, false)
        // The item layout's root must be an ExtendedEditText, or this cast throws.
        return TalkItemViewHolder(itemView as ExtendedEditText)
    }

    override fun getTargetPosition(): Int {
        return curIndex
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TalkItemViewHolder).bindData(dataList.first().msgList.get(position), position)
    }

    companion object {
        const val TAG = "RealtimeEditAdapter"
    }

    inner class TalkItemViewHolder(
        var textview: ExtendedEditText
    ) : RecyclerView.ViewHolder(textview) {

        fun bindData(msg: MessageBean, position: Int) {

            // This runs before setText, and the new watcher is only attached at the end of
            // bindData, so loading msg.content here does not reach the new watcher.
            textview.clearTextChangedListeners()

            textview.setText(msg.content)

            val lineHeightValue = getDimension(R.dimen.device_settings_line_height_27sp)
            TextViewCompat.setLineHeight(textview, lineHeightValue)

            if (position == editPosition) {
                textview.requestFocus()
                // Selection and scrolling are posted so they run after this bind pass. The cursor
                // is clamped: selectionIndex 12 on a 7-character message puts it at 7.
                textview.post {
                    //focus
                    textview.setSelection(
                        if (selectionIndex > msg.content.length) msg.content.length else selectionIndex
                    )

                    //scroll
                    (itemView.parent as? RecyclerView)?.smoothScrollToPosition(position)
                }
            }

            addTextChangedListener(position)
        }

        fun addTextChangedListener(position: Int) {
            val maxLength = 5000
            var isAchieveMaxLength = false
            textview.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // position is captured from bindData, so callbacks report the row this holder
                    // was last bound to.
                    beforeTextChanged.invoke(s, start, count, after, position)
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    onTextChanged.invoke(s, start, before, count, position)

                    // The loop walks upward from position - 1 and focuses the first earlier row
                    // with text. For example, clearing row 3 while row 2 is empty and row 1 has
                    // text puts the cursor at the end of row 1.
                    if (s?.length == 0) {
                        // Handle logic when all text is deleted
                        for (i in position - 1 downTo 0) {
                            // Get the parent of the item, which should be RecyclerView
                            val parentRecyclerView =
                                itemView.parent as RecyclerView

                            // Get the child at the target position
                            val targetChild: RealtimeEditAdapter.TalkItemViewHolder? =
                                parentRecyclerView.findViewHolderForAdapterPosition(i) as RealtimeEditAdapter.TalkItemViewHolder?
                            if (targetChild?.textview?.text.isNullOrEmpty()) {
                                // A null holder, meaning the row is not laid out, also counts as
                                // empty and is skipped.
                                continue
                            }
                            // Focus the previous non-empty textview
                            val itemToFocus = targetChild?.textview
                            itemToFocus?.apply {
                                requestFocus()
                                setSelection(itemToFocus.text?.length ?: 0)
                            }
                            break

                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                    // This fires on every change that leaves 5000 or more characters, so each
                    // further edit shows the toast again.
                    if ((s?.length ?: 0) >= maxLength) {
                        ToastUtil.show(R.string.device_settings_edit_toast)
                        isAchieveMaxLength = true
                    }
                }
            })
        }

    }
}
