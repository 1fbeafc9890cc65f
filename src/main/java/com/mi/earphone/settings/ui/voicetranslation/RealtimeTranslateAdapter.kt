/*
 * Drives a RecyclerView of translated messages taken from the first TalkBean in dataList, with one
 * TextView row per message. The row whose position equals the inherited curIndex is tinted in the
 * primary colour and every other row is white. Each row's whole translation is a click span that
 * reports the tap to onItemClick. getHighlightOffset works on dataList[curPosition] and turns
 * curIndex into a character range over the messages' content.
 */
package com.mi.earphone.settings.ui.voicetranslation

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
import com.xiaomi.fitness.common.utils.getColor
import com.xiaomi.fitness.common.utils.getDimension

class RealtimeTranslateAdapter(
    var dataList: List<TalkBean>,
    var onItemClick: (isSource: Boolean, groupPosition: Int, childPosition: Int) -> Unit,
) : BaseTalkAdapter() {

    override fun getTargetPosition(): Int = curIndex

    /**
     * Returns (0, 0) when curPosition or curIndex is out of range; otherwise it sums content
     * lengths, so for lengths 3, 5, 4 and curIndex 1 the result is (3, 8).
     */
    override fun getHighlightOffset(): Pair<Int, Int> {
        if (curPosition < 0 || curPosition >= dataList.size
            || curIndex < 0 || curIndex >= dataList[curPosition].msgList.size) return Pair(0, 0)

        // first: text length before the current message, second: length up to and including it
        var start = Pair(0, 0)
        val msgList = dataList[curPosition].msgList
        val end = curIndex + 1
        for ((i, msg) in msgList.withIndex()) {
            if (i < curIndex) start = start.copy(first = start.first + msg.content.length)
        }
        for ((i, msg) in msgList.withIndex()) {
            if (i < end) start =
                start.copy(second = start.second + msg.content.length)
        }
        return start
    }

    override fun getItemCount(): Int {
        // Only the first TalkBean's messages become rows; an empty dataList gives no rows.
        return if (dataList.isEmpty()) 0 else dataList.first().msgList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TalkItemViewHolder).bindData(dataList.first().msgList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The layout's root must be a TextView, or this cast throws.
        val textview = LayoutInflater.from(parent.context)
            .inflate(R.layout.device_settings_talk_list_item, parent, false) as TextView
        return TalkItemViewHolder(textview)
    }

    inner class TalkItemViewHolder(var textview: TextView) :
        RecyclerView.ViewHolder(textview) {

        fun bindData(msg: MessageBean, position: Int) {
            val ssb = StringBuilder()
            ssb.append(msg.translation)
            val spannable = SpannableString(ssb.toString())
            val length = ssb.length
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    // Reports the tap as a non-source item of group 0, with the row position as
                    // the child index.
                    onItemClick(false, 0, position)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Only the underline is removed; the rest of the default link drawing state is
                    // kept.
                    ds.isUnderlineText = false
                }
            }, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            if (curIndex == position) {
                spannable.setSpan(
                    ForegroundColorSpan(getColor(R.color.colorPrimary)),
                    0,
                    length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                spannable.setSpan(
                    ForegroundColorSpan(getColor(R.color.white)),
                    0,
                    length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            TextViewCompat.setLineHeight(textview, getDimension(R.dimen.device_settings_line_height_27sp))
            textview.text = spannable
            // Without LinkMovementMethod the ClickableSpan would not receive taps.
            textview.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
