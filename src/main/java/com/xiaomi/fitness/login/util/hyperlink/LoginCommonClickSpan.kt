/*
 * A clickable text span that hands taps to an optional listener and draws the link underlined, in
 * a color given as a resource id.
 */
package com.xiaomi.fitness.login.util.hyperlink

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.xiaomi.fitness.common.extensions.getApplication

class LoginCommonClickSpan(private var listener:OnLinkClickListener?, highColor: Int):ClickableSpan() {

    private var highColorId: Int = highColor

    fun CommonClickSpan(listener: OnLinkClickListener?,highColor: Int){
        this.listener = listener
    }


    interface OnLinkClickListener{
        fun onLinkClick(view: View?)
    }

    override fun onClick(v: View) {
        listener!!.onLinkClick(v)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // highColorId is treated as a color resource id and looked up through the application's
        // resources on every redraw.
        ds.color = getApplication().resources.getColor(highColorId)
        ds.isUnderlineText = true
    }
}
