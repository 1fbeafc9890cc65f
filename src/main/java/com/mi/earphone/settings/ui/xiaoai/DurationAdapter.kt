/*
 * Shows a list of whole-second values as selectable rows and keeps the chosen value in select,
 * which callers can read back after the user taps a row.
 */
package com.mi.earphone.settings.ui.xiaoai

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mi.earphone.settings.databinding.DeviceSettingsItemXiaoaiDurationBinding
import com.xiaomi.fitness.extensions.gone
import com.xiaomi.fitness.extensions.visible

class DurationAdapter(
    val data: List<Int>,
    var select: Int
) :
    RecyclerView.Adapter<DurationAdapter.ViewHolder>() {

    class ViewHolder(val binding: DeviceSettingsItemXiaoaiDurationBinding) :
        RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.root.setOnClickListener {
            // Selection is matched by value, so a tap on the row already chosen does nothing; any
            // other tap stores its value and redraws every row so the old highlight clears.
            if (this.select != data[position]) {
                this.select = data[position]
                notifyDataSetChanged()
            }
        }
        /**
         * A value of 10 is shown as "10s".
         */
        holder.binding.title.setText(data[position].toString() + "s")
        /**
         * If select matches no entry in data, no row is highlighted.
         */
        if (select == data[position]) {
            holder.binding.title.isSelected = true
            holder.binding.selectIcon.visible()
        } else {
            holder.binding.title.isSelected = false
            holder.binding.selectIcon.gone()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DeviceSettingsItemXiaoaiDurationBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
