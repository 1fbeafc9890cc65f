/*
 * Renders one list row per message, with the original line above its translation, for a
 * conversation view. Each row's two TextViews go through the same bind step. That step styles the
 * speaker prefix, makes the message text clickable and colours it as highlighted when the row's
 * position equals curIndex.
 */
package com.mi.earphone.settings.ui.voicetranslation

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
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
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.utils.getColor
import com.xiaomi.fitness.common.utils.getDimension

/**
 * Lists each message as two rows of text, the original and its translation, and highlights the
 * item at curIndex.
 */
class AudioMeetingWithTranslationAdapter(
    var context: Context,
    var dataList: List<MessageBean>,
    var onItemClick: (isOriginal:Boolean, origin:Int, position:Int)->Unit
):BaseTalkAdapter()   {
    /**
     * Both branches give dataList.size, so an empty list yields 0 rows.
     */
    override fun getItemCount(): Int {
        return if (dataList.isEmpty()) {
            0
        } else {
            dataList.size
        }
    }

    /**
     * Exposes curIndex, the same index that bind compares against to highlight a row.
     */
    override fun getTargetPosition(): Int {
        return curIndex
    }

    /**
     * Builds one string as talker followed by content and styles it by range: the prefix is grey,
     * and the content is clickable and coloured; for example, talker "A：" and content "hi" give
     * grey over 0 to 2 and the other spans over 2 to 4.
     */
    private fun bind(textView: TextView, talker:String, content:String, position: Int) {
        val spannableString = SpannableString(talker + content)
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#888888")),
            0, talker.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The tap target covers only the content, and it always reports isOriginal false and
        // origin 0 with the row position, whichever TextView holds it.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onItemClick(false,0, position)
            }

            // Keeps the link colour logic from the spans while dropping the default link
            // underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, talker.length, (talker + content).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Only the row at curIndex gets the primary colour; every other row gets the normal text
        // colour.
        if (curIndex == position ) {
            spannableString.setSpan(
                ForegroundColorSpan(getColor( R.color.colorPrimary)),  talker.length,  (talker + content).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            spannableString.setSpan(
                ForegroundColorSpan(getColor(R.color.text_color)),  talker.length,  (talker + content).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        TextViewCompat.setLineHeight(textView, getDimension(R.dimen.device_settings_line_height_27sp))
        textView.text = spannableString
        // Without a LinkMovementMethod the ClickableSpan would never receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates TalkItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TalkItemViewHolder).bindData(dataList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TalkItemViewHolder(
            DeviceSettingsTalkListWithTranslationItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    /**
     * Inner class so it can reach the adapter's bind and curIndex.
     */
    inner class TalkItemViewHolder(var binding: DeviceSettingsTalkListWithTranslationItemBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        fun bindData(
            talkBean: MessageBean,
            position: Int
        ) {
            bindOriginalData(talkBean, position)
            bindTranslationData(talkBean, position)
        }

        private fun bindOriginalData(
            msg: MessageBean,
            position: Int
        ) {
            // The prefix ends in a full-width colon, which the grey span includes.
            val talker = msg.userName + "："
            bind(
                binding.originalTv,
                talker,
                msg.content,
                position
            )
        }

        private fun bindTranslationData(
            msg: MessageBean,
            position: Int
        ) {
            // A null translation becomes an empty string, so the row shows only the label.
            val talker = getString(R.string.device_settings_translation_text) + "："
            bind(
                binding.translationTv,
                talker,
                msg.translation?:"",
                position
            )
        }
    }
}
