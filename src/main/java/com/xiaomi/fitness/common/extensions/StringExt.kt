/*
 * String helpers for LiveData wrapping, regex matching and turning HTML anchors into styled
 * clickable links. clickSpannable parses the HTML and passes each URLSpan, with the title at the
 * same position, to setLinkClickable. That function swaps the URLSpan for a ClickableSpan that
 * reports title and url to the listener, and adds a bold StyleSpan over the same range.
 */
package com.xiaomi.fitness.common.extensions

import android.graphics.Typeface
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.getColor

/**
 * 把String类型字符串转化为LiveData
 */
fun String.toLiveData() = MutableLiveData(this)

fun String.spannable(highColorId: Int, textSize: Int) {
}

/**
 * 把Html中的超链接设置为可点击、加粗并带下划线
 *
 *
 * @param titles 超链接的标题列表,按照超链接数量计算,如果第一第个超链接没有设置title，则第一个参数a00应该为:""
 * @param highColorId 超链接高亮颜色
 * @param textSize 超链接文字大小（当前未使用）
 * @param onClickListener 超链接点击事件回调
 */
fun String.clickSpannable(
    titles: Array<String>? = null,
    highColorId: Int = -1,
    textSize: Int = -1,
    onClickListener: ((String?, url: String) -> Unit)? = null
): CharSequence {
    // Parsing turns each anchor into a URLSpan inside the returned Spanned.
    val sequence = Html.fromHtml(this)
    val spannableStringBuilder = SpannableStringBuilder(sequence).apply {
        // The index selects titles[index], so titles needs at least as many entries as there are
        // links. For example, two links with a one-element array throws on the second.
        getSpans(0, sequence.length, URLSpan::class.java)?.forEachIndexed { index, urlSpan ->
            setLinkClickable(this, urlSpan, titles?.get(index), highColorId, onClickListener)
        }
    }

    // With no listener, links are still styled, but clicks have no effect.
    return spannableStringBuilder
}

private fun setLinkClickable(
    builder: SpannableStringBuilder,
    urlSpan: URLSpan,
    title: String?,
    highColorId: Int,
    listener: ((title: String?, url: String) -> Unit)?,
) {
    // Positions are read before removeSpan, because a removed span no longer reports its range.
    val start = builder.getSpanStart(urlSpan)
    val end = builder.getSpanEnd(urlSpan)
    val myURLSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            // The url comes from the original URLSpan captured in this closure.
            if (urlSpan.url.isNullOrEmpty()) {
                Logger.i("url is empty or null")
                return
            }
            listener?.invoke(title, urlSpan.url)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            //设置URL Span高亮颜色
            if (highColorId != -1) {
                ds.color = getColor(highColorId)
            }
            ds.isUnderlineText = true
        }
    }
    // 创建一个 StyleSpan 对象，并设置字体为加粗
    val boldFontSize = StyleSpan(Typeface.BOLD)

    // 将点击 Span 和加粗 Span 应用到超链接所在范围
    builder.removeSpan(urlSpan)
    // Exclusive flags keep text inserted at either edge from joining the link.
    builder.setSpan(myURLSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    // Bold is a separate span over the same range, so the text stays bold independently of the
    // clickable span.
    builder.setSpan(boldFontSize, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/** Whether the whole string matches [regex]. */
fun String.isMatchesRegex(regex: String): Boolean = Regex(regex).matches(this)
