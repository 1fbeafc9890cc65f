/*
 * Shows a meeting transcript in which each MessageBean row holds its original text and its
 * translation. The original text is prefixed with the user name when that name is not empty. The
 * row at BaseTalkAdapter's curIndex is drawn in the primary color, and getTargetPosition reports
 * that index. Tapping a row calls onItemClick with false, 0 and the row's position.
 */
package com.mi.earphone.settings.translate.audiomeeting.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsSimultaneousListItemBinding
import com.mi.earphone.settings.ui.voicetranslation.BaseTalkAdapter
import com.mi.earphone.settings.ui.voicetranslation.MessageBean
import com.xiaomi.fitness.common.utils.getColor
import com.xiaomi.fitness.common.utils.getDimension

class AudioMeetingDetailAdapter(
    var context:Context,
    var dataList: List<MessageBean>,
    var onItemClick: (isTts:Boolean,talkerIndex:Int, position:Int) -> Unit
) : BaseTalkAdapter() {

    /**
     * Both branches give dataList.size, so an empty list yields 0.
     */
    override fun getItemCount(): Int = if (dataList.isEmpty()) 0 else dataList.size

    override fun getTargetPosition(): Int {
        return curIndex
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return TalkItemViewHolder(
            DeviceSettingsSimultaneousListItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TalkItemViewHolder).apply {
            bindData(dataList[position], position)
            // The listener is set again on every bind, so the captured position always matches the
            // row currently shown.
            binding.root.setOnClickListener {
                onItemClick(false,0,position)
            }
        }
    }

    inner class TalkItemViewHolder(var binding: DeviceSettingsSimultaneousListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private fun bindOriginalData(msg: MessageBean, position: Int) {
            with(binding) {
                var name = ""
                if (msg.userName.isNotEmpty()) {
                    name = "${msg.userName}"
                }
                // The name is joined straight onto the content with no separator. The default
                // color here is text_color_80.
                bind(originalTv, name, msg.content, getColor(R.color.text_color_80), position)
            }
        }

        private fun bindTranslationData(msg: MessageBean, position: Int) {
            with(binding) {
                // A null translation is shown as empty text, and no name prefix is added.
                bind(transitionTv, "", msg.translation ?: "",getColor(R.color.text_color), position)
            }
        }

        fun bindData(talkBean: MessageBean, position: Int) {
            bindOriginalData(talkBean, position)
            bindTranslationData(talkBean, position)
        }
    }

    private fun bind(
        tv: TextView,
        name: String,
        content: String,
        contentDefColor: Int,
        position: Int
    ) {
        val text = name + content

        // Color is set only during binding. After curIndex changes, rows keep their old color
        // until they are bound again.
        if (curIndex == position ) {
            tv.setTextColor(getColor(R.color.colorPrimary))
        } else {
            tv.setTextColor(contentDefColor)
        }
        TextViewCompat.setLineHeight(tv, getDimension(R.dimen.device_settings_line_height_27sp))
        tv.text = text
    }
}
