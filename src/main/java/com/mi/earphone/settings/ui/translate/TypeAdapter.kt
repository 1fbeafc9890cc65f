/*
 * Shows TypeItemBean rows, each bound into a single-item settings layout, and reports taps by
 * adapter position to one listener. ListAdapter diffs each submitted list with TypeDiffCallback,
 * so only changed rows rebind.
 */
package com.mi.earphone.settings.ui.translate

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mi.earphone.settings.databinding.DeviceSettingsListItemSingleBinding
import com.xiaomi.fitness.common.utils.getInflater

class TypeAdapter(private val mContext: Context) :
    ListAdapter<TypeItemBean, TypeAdapter.TypeViewHolder>(TypeDiffCallback()) {
    /**
     * Null until setClickListener is called; taps before then do nothing.
     */
    private var clickListener: ((Int) -> Unit)? = null

    override fun onBindViewHolder(holder: TypeViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind.item = item
        // Passes the position captured at bind time, not the item, so the listener must look the
        // row up itself.
        holder.itemView.setOnClickListener { _ ->
            this.clickListener?.invoke(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeViewHolder {
        val binding =
            DeviceSettingsListItemSingleBinding.inflate(getInflater(mContext), parent, false)
        return TypeViewHolder(binding)
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setClickListener(listener: (Int) -> Unit) {
        clickListener = listener
    }

    inner class TypeViewHolder(val bind: DeviceSettingsListItemSingleBinding) :
        RecyclerView.ViewHolder(bind.root)
}
