/*
 * Shows one conversation's messages in a RecyclerView, with each row holding a message's original
 * text and its translation. getItemCount and onBindViewHolder both read only the first TalkBean in
 * dataList, so a row position indexes straight into that talk's msgList. With an empty dataList
 * the list has zero rows and no binding runs. The inner view holder fills each row from the
 * list-item binding.
 */
package com.mi.earphone.settings.translate.simultaneous

import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mi.earphone.settings.databinding.DeviceSettingsSimultaneousListItemBinding
import com.mi.earphone.settings.ui.voicetranslation.BaseTalkAdapter
import com.mi.earphone.settings.ui.voicetranslation.MessageBean
import com.mi.earphone.settings.ui.voicetranslation.TalkBean
import com.xiaomi.fitness.common.utils.getInflater

class SimultaneousCoordinateAdapter(
    var context: Context,
    var dataList: List<TalkBean>,
    var onItemClick: (Boolean, Int, Int) -> Unit
) : BaseTalkAdapter() {

    /**
     * Hands back curIndex, inherited from BaseTalkAdapter, unchanged as the position to target.
     */
    override fun getTargetPosition(): Int {
        return curIndex
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DeviceSettingsSimultaneousListItemBinding
            .inflate(context.getInflater(), parent, false)
        return TalkItemViewHolder(binding)
    }

    /**
     * Only reached when getItemCount is above zero, so dataList is non-empty here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TalkItemViewHolder).bindData(dataList.first().msgList[position], position)
    }

    /**
     * Example: a dataList with two talks holding 3 and 5 messages gives 3 rows, and the second
     * talk is never shown.
     */
    override fun getItemCount(): Int {
        // Only the first talk's messages are shown
        val msgList = if (dataList.isEmpty()) {
            0
        } else {
            dataList.first().msgList.size
        }
        return msgList
    }

    inner class TalkItemViewHolder(val bind: DeviceSettingsSimultaneousListItemBinding) : RecyclerView.ViewHolder(bind.root) {

        /**
         * The string templates turn a null content or translation into the text "null".
         * LinkMovementMethod lets clickable spans in the text respond to taps.
         */
        fun bindData(msg: MessageBean, position: Int) {
            bind.originalTv.text = SpannableString("${msg.content}")
            bind.originalTv.movementMethod = LinkMovementMethod.getInstance()

            bind.transitionTv.text = SpannableString("${msg.translation}")
            bind.transitionTv.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
