/*
 * Shows each TalkBean as one TextView whose text is an optional speaker-name prefix followed by
 * the contents of all its messages, joined without separators. Every segment gets its own
 * ClickableSpan that reports (isName, item position, message index) to onItemClick. Segments are
 * colored grey for the name, and either primary or normal text color for messages, depending on
 * whether they match curPosition and curIndex at bind time. getHighlightOffset and
 * getTargetPosition expose that same current message to BaseTalkAdapter.
 */
package com.mi.earphone.settings.ui.voicetranslation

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
import com.xiaomi.fitness.common.utils.getColor
import com.xiaomi.fitness.common.utils.getDimension

class TranslationAdapter(
    var context: Context,
    var dataList: List<TalkBean>,
    var onItemClick: (Boolean, Int, Int) -> Unit
) : BaseTalkAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The cast requires the layout's root view to be a TextView; any other root throws
        // ClassCastException.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.device_settings_talk_list_item, parent, false) as TextView
        return TalkItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val talkItemViewHolder = (holder as TalkItemViewHolder)
        talkItemViewHolder.bindData(dataList[position], position)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    // Start and end character offsets of the current message within the joined message text
    override fun getHighlightOffset(): Pair<Int, Int> {
        // Returns (0, 0) whenever either index is out of range, which includes an empty list or an
        // empty msgList.
        if (curPosition < 0 || curPosition >= dataList.count() || curIndex < 0 || curIndex >= dataList[curPosition].msgList.count()) {
            return Pair(0, 0)
        }
        // The start is the summed length of the messages before curIndex, and the end also adds
        // the current message. For content lengths 3, 5, 4 and curIndex 1 this gives (3, 8).
        // Offsets count from the first message and do not include the userName prefix.
        return Pair(0, 0).copy(first = dataList[curPosition].msgList.filterIndexed { index, _ -> index < curIndex }
            .sumOf { it.content.length }).copy(second = dataList[curPosition].msgList.filterIndexed { index, _ -> index < curIndex + 1 }
            .sumOf { it.content.length })
    }

    override fun getTargetPosition(): Int {
        return curPosition
    }

    inner class TalkItemViewHolder(var textview: TextView) :
        RecyclerView.ViewHolder(textview) {

        fun bindData(talkBean: TalkBean, position: Int) {
            // An empty userName yields an empty prefix, so the name spans below cover the range 0
            // to 0.
            val name = if (talkBean.userName.isNotEmpty()) "${talkBean.userName}：" else ""
            val content = StringBuilder(name).run {
                talkBean.msgList.forEach {
                    append(it.content)
                }
                return@run toString()
            }

            val spString = SpannableString(content).apply {
                var start = 0
                // end is the running character offset, and each segment occupies [start, end).
                var end = name.length
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The name segment reports index -1 to distinguish it from message clicks.
                        onItemClick.invoke(true, position, -1)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // ClickableSpan underlines by default; this keeps the text looking plain.
                        ds.isUnderlineText = false
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#888888")),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                start = end
                // The message spans follow one another in msgList order, so the offsets match how
                // content was built above.
                talkBean.msgList.forEachIndexed { index, it ->
                    end += it.content.length
                    setSpan(object : ClickableSpan() {
                        override fun onClick(view: View) {
                            onItemClick.invoke(false, position, index)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // The highlight is fixed when bound, so a change of curPosition or curIndex
                    // only shows after this item is rebound.
                    if (curPosition == position && curIndex == index) {
                        setSpan(
                            ForegroundColorSpan(getColor(R.color.colorPrimary)),
                            start,
                            end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } else {
                        setSpan(
                            ForegroundColorSpan(getColor(R.color.text_color)),
                            start,
                            end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    start = end
                }
            }
            TextViewCompat.setLineHeight(textview, getDimension(R.dimen.device_settings_line_height_27sp))
            textview.text = spString
            // Without LinkMovementMethod the ClickableSpans would receive no touch events.
            textview.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
