/*
 * Shows one message's original content in a talk-list row. The text is colored with the primary
 * color while that row plays and with the earphone content color otherwise.
 */
package com.mi.earphone.settings.translate.facetoface

import androidx.recyclerview.widget.RecyclerView

import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsTalkListRightItemBinding
import com.mi.earphone.settings.ui.voicetranslation.MessageBean
import com.xiaomi.fitness.common.utils.getColor

class TalkListRightItemViewHolder(val binding: DeviceSettingsTalkListRightItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindData(message: MessageBean) {
        binding.contentText.text = message.content
    }

    fun isHighlighted(isPlay: Boolean) {
        val colorRes = if (isPlay) {
            R.color.colorPrimary
        } else {
            R.color.device_settings_face_to_face_earphone_content
        }
        binding.contentText.setTextColor(colorRes.getColor())
    }

}
