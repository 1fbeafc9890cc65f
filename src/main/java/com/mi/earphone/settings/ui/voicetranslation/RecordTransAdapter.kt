/*
 * Renders each TalkBean as one text row: the speaker name prefix, then all of its messages joined
 * into a single TextView. Each part is made tappable through ClickableSpans that report back
 * through onItemClick. Ranges are laid out left to right, so the prefix takes [0, user.length) and
 * each message takes the range right after the one before it. The message whose row equals
 * curPosition and whose index equals curIndex is tinted with the primary color.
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

class RecordTransAdapter(
    var context: Context,
    var dataList: List<TalkBean>,
    var onItemClick: (hasTranslate: Boolean, listItemPosition: Int, msgPosition: Int) -> Unit
) :
    BaseTalkAdapter() {
    /**
     * Reports curIndex, which is a message index within a row, not a row position.
     */
    override fun getTargetPosition(): Int {
        return curIndex
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Assumes every holder came from onCreateViewHolder, whose inflated root is cast to TextView.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TalkItemViewHolder).bindData(dataList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.device_settings_talk_list_item, parent, false) as TextView
        return TalkItemViewHolder(view)
    }

    inner class TalkItemViewHolder(var textview: TextView) :
        RecyclerView.ViewHolder(textview) {
        fun bindData(talkBean: TalkBean, position: Int) {
            // The prefix is the name plus a full-width colon, or empty when there is no name, so
            // every later range starts at user.length.
            val user =
                if (talkBean.userName.isNotEmpty()) "${talkBean.userName}" + "：" else ""
            val sb = StringBuilder()
            sb.append(user)
            talkBean.msgList.forEach {
                sb.append(it.content)
            }
            val spannableString = SpannableString(sb.toString())

            // Tapping the name reports hasTranslate true with msgPosition -1, since no single
            // message is meant.
            val userClick = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onItemClick.invoke(true, position, -1)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }

            }
            spannableString.setSpan(userClick, 0, user.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#888888")),
                0,
                user.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Example: name "A" with messages "hi" and "yo" gives the text "A：hiyo". The prefix
            // spans 0..2, message 0 spans 2..4 and message 1 spans 4..6.
            var start = user.length
            talkBean.msgList.forEachIndexed { index, message ->
                val end = start + message.content.length
                spannableString.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            onItemClick.invoke(false, position, index)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false
                        }

                    },
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The highlight needs both curPosition to match this row and curIndex to match
                // this message. Every other message gets the normal text color.
                spannableString.setSpan(
                    if (curPosition == position && curIndex == index) ForegroundColorSpan(
                        getColor(R.color.colorPrimary)
                    )
                    else ForegroundColorSpan(
                        getColor(R.color.text_color)
                    ),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                start = end
            }
            TextViewCompat.setLineHeight(textview, getDimension(R.dimen.device_settings_line_height_27sp))
            textview.text =spannableString
            // Without LinkMovementMethod the TextView would not dispatch touches to the
            // ClickableSpans, so onItemClick would never fire.
            textview.movementMethod = LinkMovementMethod.getInstance()
        }
    }

}
