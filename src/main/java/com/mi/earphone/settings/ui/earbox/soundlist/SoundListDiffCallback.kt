/*
 * Tells ListAdapter that two beans are the same row when their soundId values match, and that the
 * row is rebound when the beans are not equal.
 */
package com.mi.earphone.settings.ui.earbox.soundlist

import androidx.recyclerview.widget.DiffUtil
import com.mi.earphone.settings.ui.earbox.SoundListBean

class SoundListDiffCallback : DiffUtil.ItemCallback<SoundListBean>() {
    override fun areItemsTheSame(oldItem: SoundListBean, newItem: SoundListBean): Boolean {
        return oldItem.soundId == newItem.soundId
    }

    override fun areContentsTheSame(oldItem: SoundListBean, newItem: SoundListBean): Boolean {
        return oldItem == newItem
    }
}
