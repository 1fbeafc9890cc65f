/*
 * Lays out face-to-face translation messages as a chat, placing each message on the right or left
 * depending on whether it came from the same side as this adapter's isEarPhone. The view type
 * chosen in getItemViewType picks the binding in onCreateViewHolder, and onBindViewHolder marks
 * the item at the inherited curIndex as current. Two adapters built with opposite isEarPhone
 * values show the same list mirrored.
 */
package com.mi.earphone.settings.translate.facetoface

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mi.earphone.settings.databinding.DeviceSettingsTalkListLeftItemBinding
import com.mi.earphone.settings.databinding.DeviceSettingsTalkListRightItemBinding
import com.mi.earphone.settings.ui.voicetranslation.BaseTalkAdapter
import com.mi.earphone.settings.ui.voicetranslation.MessageBean

class FaceToFaceMirroredAdapter(
    var context: Context,
    var dataList: List<MessageBean>,
    val isEarPhone: Boolean
) : BaseTalkAdapter() {

    companion object {
        private const val VIEW_TYPE_RIGHT = 1
        private const val VIEW_TYPE_LEFT = 0
    }

    override fun getItemCount(): Int {
        // An empty list gives 0, the same as dataList.size.
        return if (dataList.isEmpty()) {
            0
        } else {
            dataList.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with isEarPhone = true, a message with isEarPhone = true gets VIEW_TYPE_RIGHT
        // and one with false gets VIEW_TYPE_LEFT.
        return if (dataList[position].isEarPhone == isEarPhone) {
            VIEW_TYPE_RIGHT
        } else {
            VIEW_TYPE_LEFT
        }
    }

    /**
     * Reports the inherited current index as the position to scroll to.
     */
    override fun getTargetPosition() = curIndex

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TalkListRightItemViewHolder) {
            holder.bindData(dataList[position])
            // Right items show the current message as a highlight, while left items below animate
            // their image instead.
            holder.isHighlighted(curIndex == position)
        }
        if (holder is TalkListLeftItemViewHolder) {
            holder.bindData(dataList[position])
            holder.imageAnimation(curIndex == position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than VIEW_TYPE_RIGHT falls through to the left layout.
        if (viewType == VIEW_TYPE_RIGHT) {
            val binding = DeviceSettingsTalkListRightItemBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
            return TalkListRightItemViewHolder(binding)
        }
        val binding = DeviceSettingsTalkListLeftItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return TalkListLeftItemViewHolder(binding)
    }
}
