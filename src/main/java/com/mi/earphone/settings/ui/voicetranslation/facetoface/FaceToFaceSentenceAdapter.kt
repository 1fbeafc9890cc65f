/*
 * Backs the sentence view of face-to-face translation, in which each TalkBean row has two
 * TextViews filled by one shared bind routine. One view holds the originals joined together and
 * the other holds the translations. Each message becomes a clickable span whose tap reports which
 * view it came from, together with the row position and message index. The message that matches
 * BaseTalkAdapter's current position and index is colored colorPrimary in both views.
 */
package com.mi.earphone.settings.ui.voicetranslation.facetoface

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsTalkListWithTranslationItemBinding
import com.mi.earphone.settings.ui.voicetranslation.BaseTalkAdapter
import com.mi.earphone.settings.ui.voicetranslation.TalkBean
import com.xiaomi.fitness.common.utils.getColor
import com.xiaomi.fitness.common.utils.getDimension

class FaceToFaceSentenceAdapter(
    var context: Context,
    var dataList: List<TalkBean>,
    var onItemClick: (isOriginal: Boolean, position: Int, index: Int?) -> Unit
) :
    BaseTalkAdapter() {
    
    /**
     * The scroll target is the current message index, not the current row position as in
     * FaceToFaceResultAdapter.
     */
    override fun getTargetPosition(): Int {
        return getCurIndex()
    }
    
    override fun getItemCount(): Int {
        return dataList.size
    }
    
    /**
     * View binding supplies the item layout that holds originalTv and translationTv.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TalkItemViewHolder(
            DeviceSettingsTalkListWithTranslationItemBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        )
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TalkItemViewHolder).bindData(dataList[position], position)
    }
    
    inner class TalkItemViewHolder(
        var binding: DeviceSettingsTalkListWithTranslationItemBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        
        /**
         * Both views are rebuilt on every bind, so the highlight stays in step between the
         * original and the translation.
         */
        fun bindData(talkBean: TalkBean, position: Int) {
            bindOriginalData(talkBean, position)
            bindTranslationData(talkBean, position)
        }
        
        private fun bindOriginalData(originalText: TalkBean, position: Int) {
            bind(binding.originalTv, originalText, position, 0)
        }
        
        private fun bindTranslationData(originalText: TalkBean, position: Int) {
            bind(binding.translationTv, originalText, position, 1)
        }
    }
    
    // channel 0 shows the original content, any other value shows the translation
    private fun bind(textView: TextView, talkBean: TalkBean, position: Int, channel: Int) {
        // The text holds only the message parts, with no speaker name and no separator, so span
        // offsets start at 0.
        var originalText = ""
        for (content in talkBean.msgList) {
            originalText += if (channel == 0) {
                content.content
            } else {
                // A null translation adds nothing to the translation view.
                content.translation ?: ""
            }
        }
        val spannableString = SpannableString(originalText)
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#888888")),
            0,
            0,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        var originalSize = 0
        // Offsets accumulate per message. For example, the contents "ab" and "cde" produce spans
        // [0,2) and [2,5), and a null translation gives an empty span at the current offset.
        for ((index, content) in talkBean.msgList.withIndex()) {
            val curLength =
                originalSize + ((if (channel == 0) content.content else content.translation)?.length ?: 0)
            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The tap reports isOriginal = true only when the original channel was tapped.
                        onItemClick(channel == 0, position, index)
                    }
                    
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                }, originalSize, curLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The highlight requires both the row position and the message index to match.
            val textColorSpan = if (getCurPosition() == position && getCurIndex() == index) {
                ForegroundColorSpan(getColor(R.color.colorPrimary))
            } else {
                ForegroundColorSpan(getColor(R.color.text_color))
            }
            spannableString.setSpan(
                textColorSpan,
                originalSize,
                curLength,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            originalSize = curLength
        }
        TextViewCompat.setLineHeight(textView, getDimension(R.dimen.device_settings_line_height_27sp))
        textView.text = spannableString
        // LinkMovementMethod is required for the ClickableSpans to receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
