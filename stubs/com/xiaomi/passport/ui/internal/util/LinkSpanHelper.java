// Stand-in for the passport UI SDK's link helper: turns the links of an HTML text into spans that call back with their URL.
package com.xiaomi.passport.ui.internal.util;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

public class LinkSpanHelper {
    public interface OnSpanLinkClickListener {
        void onLinkClicked(View v, String url);
    }

    public static CharSequence adaptLinkStyleAndAction(Context context, String html, Integer linkColor,
            boolean underline, final OnSpanLinkClickListener listener) {
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        for (final URLSpan link : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(link), end = text.getSpanEnd(link);
            text.removeSpan(link);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) listener.onLinkClicked(widget, link.getURL());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    if (linkColor != null) ds.setColor(linkColor);
                    ds.setUnderlineText(underline);
                }
            }, start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }
}
