/*
 * Shows guide text in a popup as a vertical stack of text lines, one per line of the string, with
 * the arrow hidden and the window made focusable. onPrepareWindow calls the parent setup first and
 * then swaps in an inflated LinearLayout as the content view. Both setGuideText overloads fill
 * that layout through resetGuideTextView, so onPrepareWindow must run before any text is set, or
 * the !! dereference throws. dismissAfterTimeInSeconds can close the window after a delay.
 */
package com.mi.earphone.settings.ui.customizedeq.widget

import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.mi.earphone.settings.R
import com.xiaomi.fitness.common.extensions.getApplication

import miuix.popupwidget.widget.GuidePopupWindow

class AudioEqualizerPopupWindow(context: Context) : GuidePopupWindow(context) {

    private var mGuideView: LinearLayout? = null
    private var mShowDuration = 0

    /**
     * Resolves the string resource and sends it down the same path as plain text.
     */
    override fun setGuideText(guideTextId: Int) {
        val text = context.getString(guideTextId)
        setGuideText(text)
    }

    override fun setGuideText(guideText: String) {
        resetGuideTextView(guideText)
    }

    private fun resetGuideTextView(guideText: String) {
        if (!TextUtils.isEmpty(guideText)) {
            // Drops only trailing empty pieces: "A\nB\n" becomes ["A","B"], but "A\n\nB" keeps an
            // empty middle line and gets three views.
            val mGuideStrs = guideText.split("\n".toRegex()).dropLastWhile { it.isEmpty() }

            // Text made only of newlines, such as "\n\n", leaves an empty list, so the earlier
            // lines stay on screen.
            if (!mGuideStrs.isNullOrEmpty()) {
                // Clearing first makes a repeated call replace the lines instead of adding to
                // them.
                mGuideView!!.removeAllViews()
                for (textStr in mGuideStrs) {
                    //create TextView
                    val guideTextView = AppCompatTextView(
                        context, null, R.attr.guidePopupTextStyle
                    )
                    guideTextView.setTextColor(
                        getApplication().resources.getColor(R.color.text_color, null)
                    )

                    // Caps the line width so long lines wrap.
                    guideTextView.maxWidth = context.resources.getDimensionPixelSize(
                        R.dimen.miuix_popup_guide_text_view_max_width
                    )

                    //set text
                    guideTextView.text = textStr

                    //add the text view
                    mGuideView!!.addView(guideTextView)
                }
            }
        }
    }

    fun dismissAfterTimeInSeconds(second: Int) {
        // Multiplying by 1000L does the maths in Long; 3 seconds gives 3000 ms, with ticks every
        // second that do nothing.
        object : CountDownTimer(second * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                dismiss()
            }

        }.start()
    }

    override fun onPrepareWindow() {
        super.onPrepareWindow()
        mShowDuration = 5000
        isFocusable=true

        //set guide view,which will be set text in the future
        mGuideView = layoutInflater.inflate(
            R.layout.miuix_appcompat_guide_popup_content_view, null, false
        ) as LinearLayout
        contentView = mGuideView

        mArrowPopupView.setArrowShown(false)
    }

    override fun show(anchor: View?, autoDismiss: Boolean) {
        // Forwards with zero x and y offsets.
        show(anchor, 0, 0, autoDismiss)
    }
}
