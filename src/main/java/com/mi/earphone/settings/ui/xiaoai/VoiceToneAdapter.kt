/*
 * Shows the available voice tunes as selectable rows, each with a name, an icon chosen by vendor
 * and a mark on the current choice. A tap on another row replaces select and redraws the whole
 * list, so the owner reads the choice back from select afterwards. Nothing is highlighted when no
 * entry shares select's vendor.
 */
package com.mi.earphone.settings.ui.xiaoai

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsItemXiaoaiVoiceToneBinding
import com.mi.earphone.superaivs.data.SuperAivsTuneInfo
import com.xiaomi.fitness.common.utils.getDrawable
import com.xiaomi.fitness.extensions.invisible
import com.xiaomi.fitness.extensions.visible

class VoiceToneAdapter(
    val data: List<SuperAivsTuneInfo>,
    var select: SuperAivsTuneInfo
) :
    RecyclerView.Adapter<VoiceToneAdapter.ViewHolder>() {

    class ViewHolder(val binding: DeviceSettingsItemXiaoaiVoiceToneBinding) :
        RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.root.setOnClickListener {
            // Tunes are compared by vendor only, so a different object with the same vendor counts
            // as already selected and the tap is ignored.
            if (this.select.vendor != data[position].vendor) {
                this.select = data[position]
                notifyDataSetChanged()
            }
        }
        holder.binding.titleTv.setText(data[position].tuneName)
        /**
         * Only three vendor strings have icons here. The first is the same string XiaoAiPreference
         * uses as its voice tone default.
         */
        when (data[position].vendor) {
            "XiaoMi_honey_E2E" -> {
                holder.binding.voiceIv.setImageDrawable(getDrawable(R.drawable.device_settings_icon_xiaoai_voice_honey))
            }
            "XiaoMi_male" -> {
                holder.binding.voiceIv.setImageDrawable(getDrawable(R.drawable.device_settings_icon_xiaoai_voice_xinghe))
            }
            "XiaoMi_youzi" -> {
                holder.binding.voiceIv.setImageDrawable(getDrawable(R.drawable.device_settings_icon_xiaoai_voice_youzi))
            }
        }
        if (select.vendor == data[position].vendor) {
            holder.binding.titleTv.isSelected = true
            holder.binding.selectIv.visible()
        } else {
            holder.binding.titleTv.isSelected = false
            // Unlike gone, invisible keeps the mark's space in the row's layout.
            holder.binding.selectIv.invisible()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DeviceSettingsItemXiaoaiVoiceToneBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
