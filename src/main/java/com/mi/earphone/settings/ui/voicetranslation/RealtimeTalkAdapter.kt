/*
 * Backs a read-only list that shows each message of the first TalkBean as a styled TextView row.
 * Each row's whole text is one clickable span that reports the row position to onItemClick. The
 * row at curIndex gets the primary color, and the other rows get the normal text color.
 * getHighlightOffset turns curPosition and curIndex into a character range over the messages of
 * the TalkBean at curPosition.
 */
package com.mi.earphone.settings.ui.voicetranslation

import android.content.Context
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
import com.xiaomi.fitness.common.utils.getColor
import com.xiaomi.fitness.common.utils.getDimension

class RealtimeTalkAdapter(
    var context: Context,
    var dataList: MutableList<TalkBean>,
    var onItemClick: (isFocus: Boolean, start: Int, position: Int) -> Unit,
) : BaseTalkAdapter() {

    override fun getItemCount(): Int {
        return if (dataList.isEmpty()) 0 else dataList.first().msgList.size
    }

    override fun getTargetPosition(): Int {
        return curIndex
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.device_settings_talk_list_item, parent, false)
        return TalkItemViewHolder(view as TextView)
    }

    override fun getHighlightOffset(): Pair<Int, Int> {
        // Any out-of-range position or index yields the empty range 0 to 0, including when
        // dataList is empty.
        if ((curPosition < 0) || (curPosition >= dataList.size) || (curIndex < 0) || (curIndex >= dataList[curPosition].msgList.size)) {
            return 0 to 0
        }
        var start = 0
        var end = 0
        val wordArray = dataList[curPosition].msgList

        // start sums the lengths of the messages before curIndex, and end also adds the message at
        // curIndex. For example, lengths 4, 6 and 5 with curIndex 1 give 4 to 10.
        wordArray.forEachIndexed { index, messageBean ->
            if (index < curIndex) {
                start += messageBean.content.length
            }
        }
        wordArray.forEachIndexed { index, messageBean ->
            if (index < curIndex + 1) {
                end += messageBean.content.length
            }
        }
        return start to end
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TalkItemViewHolder).bindData(dataList.first().msgList.get(position), position)
    }

    inner class TalkItemViewHolder(
        var textview: TextView
    ) : RecyclerView.ViewHolder(textview) {

        fun bindData(msg: MessageBean, position: Int) {

            val builder = StringBuilder()
            builder.append(msg.content)

            val spannableString = SpannableString(builder.toString())
            val end = builder.length
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // A click always reports isFocus false and start 0, along with the row
                    // position.
                    onItemClick.invoke(false, 0, position)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false //取消下划线
                }
            }
            // Every span covers 0 to end, the whole message, so an empty message gets zero-length
            // spans.
            spannableString.setSpan(clickableSpan, 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            //添加高亮highlight
            if (curIndex == position) {
                // The match is on curIndex alone, so the highlighted row does not depend on
                // curPosition.
                spannableString.setSpan(
                    ForegroundColorSpan(getColor(R.color.colorPrimary)),
                    0,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                spannableString.setSpan(
                    ForegroundColorSpan(getColor(R.color.text_color)),
                    0,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // Line height is set on each bind because holders are reused.
            val lineHeightValue = getDimension(R.dimen.device_settings_line_height_27sp)
            TextViewCompat.setLineHeight(textview, lineHeightValue)

            textview.text = spannableString
            // The ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
            textview.movementMethod = LinkMovementMethod.getInstance()
        }

    }
}
