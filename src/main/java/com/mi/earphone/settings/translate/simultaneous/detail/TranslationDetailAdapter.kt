/*
 * Shows the messages of the first talk in the list as rows, each with the original text above its
 * translation. Each row binds the same message twice through the shared bind helper, which adds an
 * optional speaker prefix and picks a text colour. The row whose position equals curIndex, held by
 * BaseTalkAdapter, is drawn in the primary colour and the other rows by text type. Tapping a row
 * reports its position through onItemClick.
 */
package com.mi.earphone.settings.translate.simultaneous.detail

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
import com.mi.earphone.settings.ui.voicetranslation.TalkBean
import com.xiaomi.fitness.common.utils.getColor
import com.xiaomi.fitness.common.utils.getDimension

class TranslationDetailAdapter(
    var context: Context,
    var dataList: MutableList<TalkBean>,
    var onItemClick: (isCard: Boolean, positionCard: Int, positionCurrent: Int) -> Unit
) : BaseTalkAdapter() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TalkItemViewHolder(
            DeviceSettingsSimultaneousListItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as TalkItemViewHolder
        // Only the first TalkBean is read. first() would throw on an empty list, but getItemCount
        // then reports zero rows, so no bind happens.
        holder.bindData(dataList.first().msgList[position], position)
        // A click always passes isCard false and positionCard 0, so the caller only gets the row
        // index as positionCurrent.
        holder.binding.root.setOnClickListener {
            onItemClick.invoke(false, 0, position)
        }
    }

    override fun getItemCount(): Int {
        return if (dataList.isEmpty()) 0 else dataList.first().msgList.size
    }

    override fun getTargetPosition(): Int {
        // Exposes the highlighted index, the same curIndex that bind compares with each position.
        return curIndex
    }

    inner class TalkItemViewHolder(var binding: DeviceSettingsSimultaneousListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(talkBean: MessageBean, position: Int) {
            bindOriginalData(talkBean, position)
            bindTranslationData(talkBean, position)
        }

        private fun bindOriginalData(msg: MessageBean, position: Int) {
            // A speaker "Tom" with content "hi" is shown as "Tom:hi". An empty name adds no
            // prefix.
            val username =
                if (msg.userName.isEmpty()) "" else msg.userName + ":"
            bind(
                binding.originalTv,
                username,
                msg.content,
                position,
                0
            )
        }

        private fun bindTranslationData(msg: MessageBean, position: Int) {
            val username =
                if (msg.userName.isEmpty()) "" else msg.userName + ":"
            // A null translation becomes an empty string, so the row shows only the name prefix.
            bind(
                binding.transitionTv,
                username,
                msg.translation ?: "",
                position,
                1
            )
        }
    }

    /**
     * Type 0 is original text and any other value is translation. A matching curIndex overrides
     * the type colour with colorPrimary.
     */
    private fun bind(
        textView: TextView,
        name: String,
        content: String,
        position: Int,
        type: Int
    ) {
        val builder = StringBuilder().append(name).append(content)
        textView.setTextColor(
            if (curIndex == position) {
                getColor(R.color.colorPrimary)
            } else {
                if (type == 0) {
                    getColor(R.color.device_settings_translate_content)
                } else {
                    getColor(R.color.device_settings_translate_translation)
                }
            }
        )
        // The line height is set again on each bind, so reused views always get the same spacing.
        TextViewCompat.setLineHeight(textView, getDimension(R.dimen.device_settings_line_height_27sp))
        textView.text = builder.toString()
    }
}
