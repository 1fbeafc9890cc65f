/*
 * Binds a list of strings to plain text rows for a popup menu and reports the tapped row's index
 * through callback. Unlike the single-choice adapter, it draws no check mark and changes no
 * colour, so every row looks the same.
 */
package com.xiaomi.fitness.widget.popupmenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xiaomi.fitness.widget.databinding.LayoutItemSingleTextPopupBinding

class CommonPopupSingleTextAdapter(
    val list: List<String>,
    val checkedPosition: Int,
    val callback: (position: Int) -> Unit
) :
    RecyclerView.Adapter<CommonPopupSingleTextAdapter.PopupMenuViewHolder>() {

    inner class PopupMenuViewHolder(val binding: LayoutItemSingleTextPopupBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: PopupMenuViewHolder, position: Int) {
        holder.binding.itemText.text = list[position]
        /**
         * The listener is set again on every bind and replaces the one from the row's previous
         * position, so a recycled view reports the index it now shows.
         */
        holder.binding.root.setOnClickListener {
            callback.invoke(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopupMenuViewHolder {
        return PopupMenuViewHolder(
            LayoutItemSingleTextPopupBinding.inflate(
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
