/*
 * Binds a list of strings to RecyclerView rows for a single-choice menu. The row whose index
 * equals checkedPosition gets a visible check mark and accent text colour, and every other row
 * gets a hidden mark and the normal text colour. Tapping any row passes that row's index to
 * callback. The adapter never changes checkedPosition, so the highlight stays fixed for the
 * adapter's lifetime.
 */
package com.xiaomi.fitness.widget.popupmenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xiaomi.fitness.common.utils.getColor
import com.xiaomi.fitness.extensions.invisible
import com.xiaomi.fitness.extensions.visible
import com.xiaomi.fitness.widget.R
import com.xiaomi.fitness.widget.databinding.LayoutItemSingleChoicePopupBinding

class CommonPopupMenuAdapter(
    val list: List<String>,
    val checkedPosition: Int,
    val callback: (position: Int) -> Unit
) :
    RecyclerView.Adapter<CommonPopupMenuAdapter.PopupMenuViewHolder>() {

    inner class PopupMenuViewHolder(val binding: LayoutItemSingleChoicePopupBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: PopupMenuViewHolder, position: Int) {
        holder.binding.itemText.text = list[position]
        /**
         * A checkedPosition of -1, or one past the end of the list, matches no row, so nothing is
         * highlighted.
         */
        if (position == checkedPosition) {
            holder.binding.itemChecked.visible()
            holder.binding.itemText.setTextColor(getColor(R.color.colorAccent))
        } else {
            holder.binding.itemChecked.invisible()
            holder.binding.itemText.setTextColor(getColor(R.color.text_color))
        }
        holder.binding.root.setOnClickListener {
            callback.invoke(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopupMenuViewHolder {
        return PopupMenuViewHolder(
            LayoutItemSingleChoicePopupBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
