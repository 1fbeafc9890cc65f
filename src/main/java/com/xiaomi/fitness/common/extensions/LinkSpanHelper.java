/*
 * Parses HTML into styled text whose links have no underline, use a given color and report clicks
 * to a LinkClickListener. toSpannableNoUnderline replaces each URLSpan with a UrlSpanNoUnderline
 * over the same range and flags; that span paints itself and forwards clicks.
 */
package com.xiaomi.fitness.common.extensions;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class LinkSpanHelper {

    public interface LinkClickListener {
        void onLinkClicked(View widget, String url);
    }

    public static class UrlSpanNoUnderline extends URLSpan {
        public final LinkClickListener listener;
        public final int linkColor;

        public UrlSpanNoUnderline(String url, LinkClickListener listener, int linkColor) {
            super(url);
            this.listener = listener;
            this.linkColor = linkColor;
        }

        @Override
        public void onClick(View widget) {
            // Not calling super skips URLSpan's default of starting an activity for the URL.
            listener.onLinkClicked(widget, getURL());
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super runs first so the two settings after it override the underline and color it
            // applies.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(linkColor);
        }
    }

    public static Spannable toSpannableNoUnderline(@NonNull Context context,
                                                   @NonNull String html,
                                                   @NonNull Integer linkColor,
                                                   @NonNull LinkClickListener listener) {
        Spannable spannable = (Spannable) Html.fromHtml(html);
        // linkColor is a color resource id, resolved once before the loop.
        int color = context.getResources().getColor(linkColor);
        // getSpans returns an array snapshot, so removing and adding spans inside the loop does
        // not change what is iterated.
        for (URLSpan span : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
            int start = spannable.getSpanStart(span);
            int stop = spannable.getSpanEnd(span);
            spannable.removeSpan(span);
            spannable.setSpan(new UrlSpanNoUnderline(span.getURL(), listener, color), start, stop, spannable.getSpanFlags(span));
        }
        return spannable;
    }
}
