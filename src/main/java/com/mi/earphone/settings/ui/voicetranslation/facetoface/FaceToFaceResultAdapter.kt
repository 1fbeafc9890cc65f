/*
 * Renders each TalkBean as a single clickable TextView for the face-to-face result list. The text
 * is an optional gray speaker prefix, then the message originals joined together, a line break,
 * and then the translations joined together. The current position and index held by
 * BaseTalkAdapter decide which message is drawn in the primary color, and getHighlightOffset
 * reports that message's character range. Taps on spans are passed to onItemClick with the item
 * position and the message index.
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
import com.mi.earphone.settings.ui.voicetranslation.BaseTalkAdapter
import com.mi.earphone.settings.ui.voicetranslation.TalkBean
import com.xiaomi.fitness.common.utils.getDimension

class FaceToFaceResultAdapter(var context: Context, var dataList: List<TalkBean>, var onItemClick: (isOriginal: Boolean, position: Int, index: Int?) -> Unit) :
    BaseTalkAdapter() {

    /**
     * The scroll target is the currently selected row, whereas the sentence adapter scrolls to the
     * current message index.
     */
    override fun getTargetPosition(): Int {
        return getCurPosition()
    }

    // Start and end character offsets of the highlighted message within its item's text
    override fun getHighlightOffset(): Pair<Int, Int> {
        var highlightOffset = Pair(0, 0)
        // A negative or too-large position or index returns (0, 0) instead of indexing out of
        // bounds.
        if (getCurPosition() < 0 || getCurPosition() >= dataList.size || getCurIndex() < 0 || getCurIndex() >= dataList[getCurPosition()].msgList.size) {
            return highlightOffset
        }
        val msgList = dataList[getCurPosition()].msgList
        // The end offset sums the lengths up to and including the current message, and the start
        // offset sums only those before it. For example, content lengths 3, 5 and 4 with index 1
        // give start 3 and end 3 + 5 = 8.
        val curIndex = getCurIndex() + 1
        // Only content lengths are summed, so these offsets count from the first message and
        // include neither the userName prefix nor any translation text.
        highlightOffset = highlightOffset.copy(first = msgList.foldIndexed(0) { index, acc, enText ->
            if (index >= getCurIndex()) return@foldIndexed acc
            acc + enText.content.length
        })
        highlightOffset = highlightOffset.copy(second = msgList.foldIndexed(0) { index, acc, enText ->
            if (index >= curIndex) return@foldIndexed acc
            acc + enText.content.length
        })
        return highlightOffset
    }
    
    override fun getItemCount(): Int {
        return dataList.size
    }
    
    /**
     * The inflated root is cast directly to TextView, so the layout must have a TextView as its
     * root.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TalkItemViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.device_settings_talk_list_item, parent, false
            ) as TextView
        )
    }
    
    /**
     * viewType is ignored because every holder is a TalkItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TalkItemViewHolder).bindData(dataList[position], position)
    }
    
    inner class TalkItemViewHolder(var textview: TextView) :
        RecyclerView.ViewHolder(textview) {
        
        fun bindData(talkBean: TalkBean, position: Int) {
            bindOriginalData(talkBean, position)
        }
        
        private fun bindOriginalData(talkBean: TalkBean, position: Int) {

            // originSize stays 0 when userName is empty, so the two prefix spans below are
            // zero-length and cover no text.
            var originSize = 0
            var originalText = ""
            if (talkBean.userName.isNotEmpty()) {
                // The full-width colon is part of the prefix and is counted in originSize, so
                // userName "A" gives a prefix of length 2.
                originalText = "${talkBean.userName}："
                originSize = originalText.length
            }
            for (content in talkBean.msgList) {
                originalText += content.content
            }
            // This newline separates the original block from the translation block, and the
            // translation loop steps over it by adding 1 to the offset.
            originalText += "\n"
            for (voice in talkBean.msgList) {
                // A null translation adds nothing, which matches the zero length its span is given
                // below.
                originalText += voice.translation ?: ""
            }
            val spannableString = SpannableString(originalText)
            // Tapping the speaker prefix reports isOriginal = true with index -1 instead of a
            // message index.
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onItemClick(true, position, -1)
                }

                // super applies the link color and underline, and clearing the underline leaves
                // only a color change.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, 0, originSize, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#888888")),
                0,
                originSize,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Running offset in which each message covers [originalSize, originalSize + length).
            // After the prefix "A：", the contents "hi" and "yo" occupy [2,4) and [4,6).
            var originalSize = originSize
            for ((index, content) in talkBean.msgList.withIndex()) {
                val curLength = originalSize + content.content.length
                spannableString.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // Message taps in both the original and the translation block report
                            // isOriginal = false along with the message index.
                            onItemClick(false, position, index)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false
                        }
                    }, originalSize, curLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Only the item whose position matches gets colorPrimary on the selected message,
                // and every other message uses text_color. Colors are chosen at bind time, so a
                // selection change shows only after the item is rebound.
                val textColorSpan = if (getCurPosition() == position && getCurIndex() == index) {
                    ForegroundColorSpan(
                        com.xiaomi.fitness.common.utils.getColor(
                            R.color.colorPrimary
                        )
                    )
                } else {
                    ForegroundColorSpan(
                        com.xiaomi.fitness.common.utils.getColor(
                            R.color.text_color
                        )
                    )
                }
                spannableString.setSpan(
                    textColorSpan,
                    originalSize,
                    curLength,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                originalSize = curLength
            }
            // Steps past the newline that follows the originals, so in the example above the
            // translations start at offset 7.
            originalSize += 1
            for ((index, voice) in talkBean.msgList.withIndex()) {
                // A translation span carries the same index as its original, so tapping either
                // half of a message reports the same index.
                val curLength = originalSize + (voice.translation?.length ?: 0)
                spannableString.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            onItemClick(false, position, index)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false
                        }
                    }, originalSize, curLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val textColorSpan = if (getCurPosition() == position && getCurIndex() == index) {
                    ForegroundColorSpan(
                        com.xiaomi.fitness.common.utils.getColor(
                            R.color.colorPrimary
                        )
                    )
                } else {
                    ForegroundColorSpan(
                        com.xiaomi.fitness.common.utils.getColor(
                            R.color.text_color
                        )
                    )
                }
                spannableString.setSpan(
                    textColorSpan,
                    originalSize,
                    curLength,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                originalSize = curLength
            }
            // The line height is set again on every bind, so it applies to recycled views too.
            TextViewCompat.setLineHeight(textview, getDimension(R.dimen.device_settings_line_height_27sp))
            textview.text = spannableString
            // LinkMovementMethod lets the ClickableSpans receive taps; without it the spans would
            // only be drawn.
            textview.movementMethod = LinkMovementMethod.getInstance()
            
        }
    }
    
    
}
