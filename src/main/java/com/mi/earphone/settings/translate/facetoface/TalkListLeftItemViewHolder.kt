/*
 * Shows one message's translated text in a talk-list row. A playing flag switches the row between
 * two looks: primary-colored text with an animated play image, or black text with the static play
 * icon.
 */
package com.mi.earphone.settings.translate.facetoface

import android.graphics.drawable.AnimationDrawable

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsTalkListLeftItemBinding
import com.mi.earphone.settings.ui.voicetranslation.MessageBean
import com.xiaomi.fitness.common.utils.getColor

class TalkListLeftItemViewHolder(val binding: DeviceSettingsTalkListLeftItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindData(message: MessageBean) {
        binding.translationText.text = message.translation
        // Width 0 on a ConstraintLayout child means match constraints, so the text fills the space
        // between its constraints. Assigning the params back requests a new layout.
        val layoutParams = binding.translationText.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = 0
        binding.translationText.layoutParams = layoutParams
    }

    fun imageAnimation(isPlay: Boolean) {
        if (isPlay) {
            binding.translationText.setTextColor(R.color.colorPrimary.getColor())
            binding.ttsPlayImage.setBackgroundResource(R.drawable.device_settings_translate_play)
            (binding.ttsPlayImage.background as AnimationDrawable).start()
        } else {
            binding.translationText.setTextColor(R.color.black.getColor())
            // A null background also passes this nullable type check, so the static play icon is
            // set even when no animation was running.
            if (binding.ttsPlayImage.background is AnimationDrawable?) {
                (binding.ttsPlayImage.background as AnimationDrawable?)?.stop()
                binding.ttsPlayImage.setBackgroundResource(R.drawable.device_settings_icon_translation_play)
            }
        }
    }

}
