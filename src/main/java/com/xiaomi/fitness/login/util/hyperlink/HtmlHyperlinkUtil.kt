/*
 * parseHtml renders markup with the legacy flag. toHyperlinks copies that result into a
 * SpannableStringBuilder and replaces each URLSpan with a LoginCommonClickSpan over the same
 * range, which passes the span's url to startWebView.
 */
package com.xiaomi.fitness.login.util.hyperlink

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import com.xiaomi.fitness.login.R
import com.xiaomi.fitness.webview.startWebView

/**
 * Turns the html of the privacy texts into text whose links open in the in-app web page.
 */
object HtmlHyperlinkUtil {

    fun parseHtml(html: String): CharSequence = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)

    fun toHyperlinks(html: String): CharSequence {
        val spanned = parseHtml(html)
        val builder = SpannableStringBuilder(spanned)
        // getSpans returns a separate array, so removing and adding spans inside the loop does not
        // change what is iterated.
        builder.getSpans(0, builder.length, URLSpan::class.java).forEach { span ->
            val start = builder.getSpanStart(span)
            val end = builder.getSpanEnd(span)
            builder.removeSpan(span)
            val link = object : LoginCommonClickSpan.OnLinkClickListener {
                override fun onLinkClick(view: View?) {
                    startWebView(span.url)
                }
            }
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the link outside it.
            builder.setSpan(LoginCommonClickSpan(link, R.color.login_link_color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }
}
