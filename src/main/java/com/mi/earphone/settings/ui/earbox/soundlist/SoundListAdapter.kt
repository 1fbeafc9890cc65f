/*
 * Shows the sound choices as RecyclerView rows, with ListAdapter diffing each submitted list
 * through SoundListDiffCallback. Each row binds its SoundListBean and a checked state, and a tap
 * reports the row's adapter position to the single listener registered through setClickListener.
 */
package com.mi.earphone.settings.ui.earbox.soundlist

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mi.earphone.settings.databinding.DeviceSettingsEarboxSoundItemBinding
import com.mi.earphone.settings.ui.earbox.SoundListBean
import com.xiaomi.fitness.common.utils.getInflater

class SoundListAdapter(private val mContext: Context) :
    ListAdapter<SoundListBean, SoundListAdapter.SoundListViewHolder>(
        SoundListDiffCallback()
    ) {

    /**
     * Stays null until setClickListener is called, so taps before then do nothing.
     */
    private var clickListener: ((Int) -> Unit)? = null

    override fun onBindViewHolder(holder: SoundListViewHolder, position: Int) {
        holder.bind.item = currentList[position]
        holder.itemView.setOnClickListener {
            // Hands back the position captured when the row was bound; the fragment uses it as an
            // index into currentList.
            clickListener?.invoke(position)
        }

        // The checked state is set here on every bind, so a reused holder takes the checked flag
        // of its new bean.
        holder.bind.soundNameTv.isChecked = currentList[position].checked
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SoundListViewHolder {
        val binding = DeviceSettingsEarboxSoundItemBinding.inflate(mContext.getInflater(), parent, false)
        return SoundListViewHolder(binding)
    }

    fun setClickListener(listener: (Int) -> Unit) {
        this.clickListener = listener
    }

    inner class SoundListViewHolder(val bind: DeviceSettingsEarboxSoundItemBinding) : RecyclerView.ViewHolder(bind.root)
}
