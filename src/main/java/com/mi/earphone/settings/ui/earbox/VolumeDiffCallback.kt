/*
 * Lets ListAdapter match rows by EarTypeDes and redraw a row only when any field, sound or total
 * included, differs.
 */
package com.mi.earphone.settings.ui.earbox

import androidx.recyclerview.widget.DiffUtil

class VolumeDiffCallback : DiffUtil.ItemCallback<EarBoxVolumeBean>() {

    override fun areContentsTheSame(oldItem: EarBoxVolumeBean, newItem: EarBoxVolumeBean): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: EarBoxVolumeBean, newItem: EarBoxVolumeBean): Boolean {
        return oldItem.typeDes == newItem.typeDes
    }
}
