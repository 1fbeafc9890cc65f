/*
 * Shows the messages of only the first TalkBean, one row per message, with the original text and
 * its translation in two TextViews. Both views are built by bind, which adds a grey label prefix
 * and makes the content a ClickableSpan reporting (false, 0, row position) to onItemClick. The row
 * whose position equals curIndex shows its content in the primary color.
 */
package com.mi.earphone.settings.ui.voicetranslation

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
import android.content.Context
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsTalkListWithTranslationItemBinding
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.utils.getColor
import com.xiaomi.fitness.common.utils.getDimension

class TalkWithTranslationAdapter(
    var context: Context,
    var dataList: List<TalkBean>,
    var onItemClick: (hasTranslate: Boolean, listItemPosition: Int, msgPosition: Int) -> Unit
) : BaseTalkAdapter() {
    override fun getTargetPosition(): Int {
        return curIndex
    }

    /**
     * An empty dataList gives zero rows. Otherwise the count is the first TalkBean's message
     * count, and any further TalkBeans are never shown.
     */
    override fun getItemCount(): Int {
        return if (dataList.isEmpty()) 0 else dataList.first().msgList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TalkItemViewHolder).bindData(
            dataList.first().msgList[position],
            position
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DeviceSettingsTalkListWithTranslationItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return TalkItemViewHolder(binding)
    }

    /**
     * The label covers [0, talker.length) and the content covers [talker.length, sb.length).
     * Example: label "X：" and content "hello" give a grey span 0..2 and a clickable, coloured span
     * 2..7.
     */
    private fun bind(textView: TextView, talker: String, content: String, position: Int) {
        val sb = StringBuilder()
        sb.append(talker)
        sb.append(content)
        val spannableString = SpannableString(sb.toString())

        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#888888")),
            0,
            talker.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        var start = talker.length

        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The list position is always 0 because only the first TalkBean is shown.
                    // msgPosition is the row position, so both TextViews in a row report the same
                    // values.
                    onItemClick.invoke(false, 0, position)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            },
            start,
            sb.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Only curIndex is compared here, unlike RecordTransAdapter, which also checks
        // curPosition.
        spannableString.setSpan(
            if (curIndex == position) ForegroundColorSpan(
                getColor(R.color.colorPrimary)
            )
            else ForegroundColorSpan(
                getColor(R.color.text_color)
            ),
            start,
            sb.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        TextViewCompat.setLineHeight(textView, getDimension(R.dimen.device_settings_line_height_27sp))
        textView.text = spannableString
        // Needed so the TextView passes touches on to the ClickableSpan.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    inner class TalkItemViewHolder(var binding: DeviceSettingsTalkListWithTranslationItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private fun bindOriginalData(msg: MessageBean, position: Int) {
            val originalUser =
                getString(R.string.device_settings_original_text) + "："
            bind(binding.originalTv, originalUser, msg.content, position)
        }

        private fun bindTranslationData(msg: MessageBean, position: Int) {
            val translateUser =
                getString(R.string.device_settings_translation_text) + "："
            // A null translation becomes an empty string, leaving only the label in translationTv.
            bind(binding.translationTv, translateUser, msg.translation ?: "", position)
        }

        /**
         * Fills the original first and then the translation. Both use the same row position for
         * clicks and highlighting.
         */
        fun bindData(talkBean: MessageBean, position: Int) {
            bindOriginalData(talkBean, position)
            bindTranslationData(talkBean, position)
        }
    }
}
