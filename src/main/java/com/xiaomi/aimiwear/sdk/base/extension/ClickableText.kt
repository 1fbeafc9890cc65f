/*
 * A click span that puts its phrase into the clicked view's tag before calling the listener, so
 * one shared listener can tell which phrase was tapped; it draws the text white.
 */
package com.xiaomi.aimiwear.sdk.base.extension

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableText(
    private val content: String,
    private val clickListener: View.OnClickListener,
) : ClickableSpan() {


    override fun onClick(widget: View) {
        widget.tag = content
        clickListener.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = Color.WHITE
    }
}
