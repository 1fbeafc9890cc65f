/*
 * Marks chosen phrases in a TextView's existing text as bold, clickable and optionally colored
 * spans. onContentClick finds each phrase and passes its range to applyClickToTextContent, which
 * adds all spans to one SpannableString. The result then replaces the text.
 */
package com.xiaomi.aimiwear.sdk.base.extension

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorInt

fun applyClickToTextContent(
    ss: SpannableString,
    content: String,
    contentStart: Int,
    contentEnd: Int,
    @ColorInt color: Int?,
    onClickListener: View.OnClickListener,
): SpannableString {
    ss.setSpan(
        ClickableText(
            content, onClickListener,
        ),
        contentStart, contentEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    ss.setSpan(
        StyleSpan(Typeface.BOLD), contentStart,
        contentEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // A null color leaves the phrase without a ForegroundColorSpan.
    if (color != null) {
        ss.setSpan(
            ForegroundColorSpan(color),
            contentStart, contentEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return ss
}


/**
 * 文本点击事件
 *
 * 如果需要加颜色，需要加入 ForegroundColorSpan
 */
fun TextView.onContentClick(
    content: Array<String>,
    @ColorInt color: Int? = null,
    clickListener: View.OnClickListener,
) {
    val s = text.toString()
    var string = SpannableString(s)
    content.forEachIndexed { index, s1 ->
        val contentStart = s.indexOf(s1)
        // Only the first occurrence of each phrase is marked, and a phrase that is not found is
        // skipped. For example, with text "Read terms" and the phrase "terms", the range is 5 to
        // 10.
        if (contentStart < 0) return@forEachIndexed
        val contentEnd = s.indexOf(s1) + s1.length
        string = applyClickToTextContent(
            string,
            s1,
            contentStart,
            contentEnd,
            color,
            clickListener
        )
    }
    text = string
    // Without LinkMovementMethod, taps never reach the ClickableText spans.
    movementMethod = LinkMovementMethod.getInstance()
}
