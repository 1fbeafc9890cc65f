/*
 * Shows each TalkBean as one tappable text row in a RecyclerView: the speaker's name followed by
 * all of that speaker's messages joined together. onBindViewHolder passes the bean and its row
 * position to bindData. bindData builds a SpannableString with one clickable span for the name and
 * one for each message. It colours the message whose row and index match the inherited curPosition
 * and curIndex. Taps go to onItemClick with a name flag, the row position and the message index.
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

import androidx.recyclerview.widget.RecyclerView

import com.mi.earphone.settings.R
import com.xiaomi.fitness.common.utils.getColor

class TalkAdapter(
    var context: Context, var dataList: List<TalkBean>,
    var onItemClick: (isNameSpan: Boolean, position: Int, index: Int) -> Unit
) :
    BaseTalkAdapter() {

    /** One row per talk: the current talk is the row to show. */
    override fun getTargetPosition(): Int = curPosition

    /**
     * One row per TalkBean, so an empty dataList shows nothing.
     */
    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates TalkItemViewHolder.
        with(holder as TalkItemViewHolder) {
            bindData(dataList[position], position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The layout's root view must be a TextView, or this cast throws ClassCastException.
        val itemTextView = LayoutInflater.from(context)
            .inflate(R.layout.device_settings_talk_list_item, parent, false) as TextView
        return TalkItemViewHolder(itemTextView)
    }

    inner class TalkItemViewHolder(itemTextView: TextView) : RecyclerView.ViewHolder(itemTextView) {

        var textview: TextView = itemTextView

        fun bindData(talkBean: TalkBean, position: Int) {
            // The name prefix ends in a full-width colon, and its length is where the first
            // message starts: "Ann" gives "Ann：", so the first message starts at offset 4.
            val start = "${talkBean.userName}："

            val content = StringBuilder().apply {
                append(start)
                talkBean.msgList.forEach {
                    append(it.content)
                }
            }.toString()
            val spannableString = SpannableString(content)
            // Speaker name prefix: clickable, reports index -1
            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onItemClick(true, position, -1)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Turns off the underline a ClickableSpan draws by default.
                        ds.isUnderlineText = false
                    }
                }, 0, start.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#888888")),
                0,
                start.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )


            // Running offset into content; each message covers [startIndex, endIndex). With "Hi"
            // then "there" after "Ann：", the spans are [4,6) and [6,11). An empty msgList leaves
            // only the name spans.
            var startIndex = start.length
            talkBean.msgList.forEachIndexed { index, messageBean ->
                val endIndex = startIndex + messageBean.content.length
                spannableString.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // index is the message's position in msgList, so the caller can find
                            // the tapped MessageBean.
                            onItemClick(false, position, index)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false
                        }
                    }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Highlight the currently selected message
                spannableString.setSpan(
                    if (curPosition == position && curIndex == index) {
                        // Only the one message matching both the row and the message index gets
                        // colorPrimary; every other message gets text_color.
                        ForegroundColorSpan(R.color.colorPrimary.getColor())
                    } else {
                        ForegroundColorSpan(R.color.text_color.getColor())
                    },
                    startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Advancing the offset keeps each span aligned with the text appended in the same
                // order above.
                startIndex = endIndex
            }
            textview.text = spannableString
            // Without LinkMovementMethod, taps on the TextView would not reach the ClickableSpan
            // onClick handlers.
            textview.movementMethod = LinkMovementMethod.getInstance()

        }

    }
}
