/*
 * Shows one RecyclerView row per FindDeviceData entry, choosing each row's look from the entry's
 * chooseStatues and deviceType. onCreateViewHolder inflates the item binding into a
 * FindDeviceHolder. onBindViewHolder restyles that holder for the entry at its position and sends
 * row taps to onClickListener along with that position. getItemCount reads the same list, which
 * the adapter keeps as passed and never copies.
 */
package com.mi.earphone.settings.ui.finddevice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsItemFindDeviceBinding
import com.xiaomi.fitness.common.utils.getColor

/**
 * findDeviceDataList is read by reference on every bind, so a changed entry only shows once the
 * caller notifies the adapter.
 */
class FindDeviceAdapter(
    val findDeviceDataList: List<FindDeviceData>,
    val onClickListener: (View, Int) -> Unit
) : RecyclerView.Adapter<FindDeviceHolder>() {

    /**
     * Every branch sets the background, enabled state, text colours, description and icon, because
     * holders are recycled and a value left from an earlier row would otherwise stay on this one.
     */
    override fun onBindViewHolder(holder: FindDeviceHolder, position: Int) {
        // The listener gets the tapped view and the position captured when this holder was bound,
        // not one looked up at tap time.
        holder.itemView.setOnClickListener {
            onClickListener(it, position)
        }
        val context = holder.itemView.context
        val data = findDeviceDataList[position]
        holder.binding.apply {
            holder.binding.itemTitle.text = data.title
            // Example: chooseStatues 1 with deviceType 2 gives the selected background, white
            // text, the right playing text and the right selected icon, while chooseStatues 0
            // falls to the else branch.
            when (data.chooseStatues) {
                // ringing
                1 -> {
                    holder.binding.constraintLayout.setBackgroundResource(R.drawable.device_settings_find_device_item_bg_selected)
                    holder.itemView.isEnabled = true
                    holder.binding.itemTitle.isEnabled = true
                    holder.binding.itemDescription.isEnabled = true
                    // The white text set here is replaced by the selector colours in the other two
                    // branches when the holder is rebound.
                    holder.binding.itemTitle.setTextColor(getColor(R.color.white))
                    holder.binding.itemDescription.setTextColor(getColor(R.color.white))
                    // deviceType 1 picks left resources, 2 picks right, and any other value, 3
                    // included, picks the both-sides ones. Each branch repeats this mapping.
                    val descriptionResId = when (data.deviceType) {
                        2 -> R.string.device_settings_find_right_playing
                        1 -> R.string.device_settings_find_left_playing
                        else -> R.string.device_settings_find_sides_playing
                    }
                    val iconResId = when (data.deviceType) {
                        2 -> R.drawable.device_settings_find_device_icon_right_selected
                        1 -> R.drawable.device_settings_find_device_icon_left_selected
                        else -> R.drawable.device_settings_find_device_icon_both_selected
                    }
                    holder.binding.itemIcon.setImageResource(iconResId)
                    holder.binding.itemDescription.text = context.getString(descriptionResId)
                }

                // not connected
                2 -> {
                    holder.binding.constraintLayout.setBackgroundResource(R.drawable.device_settings_find_device_item_bg)
                    // A disabled itemView does not fire its click listener, so taps on a
                    // not-connected row never reach onClickListener. The other branches enable the
                    // row again.
                    holder.itemView.isEnabled = false
                    holder.binding.itemTitle.isEnabled = false
                    holder.binding.itemDescription.isEnabled = false
                    holder.binding.itemDescription.text =
                        context.getString(R.string.device_settings_device_not_connected)
                    holder.binding.itemTitle.setTextColor(getColor(R.color.selector_feature_item_title_text_color))
                    holder.binding.itemDescription.setTextColor(getColor(R.color.selector_feature_item_subtitle_text_color))
                    val iconResId = when (data.deviceType) {
                        2 -> R.drawable.device_settings_find_device_icon_right_unenabled
                        1 -> R.drawable.device_settings_find_device_icon_left_unenabled
                        else -> R.drawable.device_settings_find_device_icon_both_unenabled
                    }
                    holder.binding.itemIcon.setImageResource(iconResId)
                }

                else -> {
                    holder.itemView.isEnabled = true
                    holder.binding.itemTitle.isEnabled = true
                    holder.binding.itemDescription.isEnabled = true
                    holder.binding.constraintLayout.setBackgroundResource(R.drawable.device_settings_find_device_item_bg)
                    holder.binding.itemDescription.text =
                        context.getString(R.string.device_settings_find_ring)
                    holder.binding.itemTitle.setTextColor(getColor(R.color.selector_feature_item_title_text_color))
                    holder.binding.itemDescription.setTextColor(getColor(R.color.selector_feature_item_subtitle_text_color))
                    val iconResId = when (data.deviceType) {
                        2 -> R.drawable.device_settings_find_device_icon_right_normal
                        1 -> R.drawable.device_settings_find_device_icon_left_normal
                        else -> R.drawable.device_settings_find_device_icon_both_normal
                    }
                    holder.binding.itemIcon.setImageResource(iconResId)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FindDeviceHolder {
        // Inflated against the parent without attaching, so the root keeps the layout's own
        // width and height attributes.
        return FindDeviceHolder(
            DeviceSettingsItemFindDeviceBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            )
        )
    }

    /**
     * Counts the entries directly from the list passed to the constructor.
     */
    override fun getItemCount(): Int {
        return findDeviceDataList.size
    }
}
