/*
 * Shows a list of MessageBean items as rows, each with the original text (optionally prefixed by
 * the user name) above its translation. RecyclerView calls onCreateViewHolder to inflate a row
 * binding and onBindViewHolder to pass dataList[position] into TalkItemViewHolder.bindData.
 * getTargetPosition hands the inherited curIndex to BaseTalkAdapter.
 */
package com.mi.earphone.settings.translate.audiomeeting

import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mi.earphone.settings.databinding.DeviceSettingsSimultaneousListItemBinding
import com.mi.earphone.settings.ui.voicetranslation.BaseTalkAdapter
import com.mi.earphone.settings.ui.voicetranslation.MessageBean
import com.xiaomi.fitness.common.utils.getInflater

/**
 * dataList is read on every count and bind, so a newly assigned list only appears after the
 * adapter is notified of the change.
 */
class AudioMeetingAdapter(
    var context: Context,
    var dataList: List<MessageBean>,
    var onItemClick: (isSelf: Boolean, index: Int, deleteIndex: Int) -> Unit,
) :
    BaseTalkAdapter() {

    override fun getTargetPosition(): Int {
        return curIndex
    }

    inner class TalkItemViewHolder(val bind: DeviceSettingsSimultaneousListItemBinding) :
        RecyclerView.ViewHolder(bind.root) {

        /**
         * Fills two views: originalTv gets userName plus content, and transitionTv gets the
         * translation. For example, userName "Me: " and content "hi" show "Me: hi", while an empty
         * userName shows just "hi".
         */
        fun bindData(msg: MessageBean, position: Int) {
            msg.let { content ->
                val orthText = SpannableString(
                    StringBuilder().apply {
                        // The username is prepended with no separator; the name strings carry
                        // their own ("Me: ").
                        if (content.userName.isNotEmpty()) {
                            this.append(content.userName)
                        }
                        this.append(content.content)
                    }.toString()
                )

                bind.originalTv.apply {

                    text = orthText
                    // LinkMovementMethod makes the view pass touches to any clickable spans in its
                    // text.
                    movementMethod = LinkMovementMethod.getInstance()
                }
                val options = SpannableString("${content.translation}")
                bind.transitionTv.apply {
                    text = options
                    movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }
    }


    override fun getItemCount(): Int {
        // Both branches yield the list size, so an empty list gives 0.
        return if (dataList.isEmpty()) 0 else dataList.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TalkItemViewHolder(
            DeviceSettingsSimultaneousListItemBinding.inflate(
                context.getInflater(),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates TalkItemViewHolder and no
        // view type is checked.
        val msg = dataList[position]
        (holder as TalkItemViewHolder).bindData(msg, position)
    }
}
