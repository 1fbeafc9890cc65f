// Stand-in for the vendor UI library's GuidePopupWindow: a popup of guide text shown beside an anchor view.
package miuix.popupwidget.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView

open class GuidePopupWindow(val context: Context) : PopupWindow(context) {

    /** The frame around the content; x(false) hides its arrow. */
    class ArrowPopupView(context: Context) : FrameLayout(context) {
        var arrowShown = true
            private set

        fun x(showArrow: Boolean) {
            arrowShown = showArrow
        }
    }

    protected val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    protected val mArrowPopupView = ArrowPopupView(context)
    private var prepared = false

    open fun setGuideText(guideTextId: Int) = setGuideText(context.getString(guideTextId))

    open fun setGuideText(guideText: String) {
        ensurePrepared()
        (contentView as? TextView ?: TextView(context).also { contentView = it }).text = guideText
    }

    /** Builds the content before the text is set or the window shows. */
    open fun onPrepareWindow() {
        width = FrameLayout.LayoutParams.WRAP_CONTENT
        height = FrameLayout.LayoutParams.WRAP_CONTENT
    }

    private fun ensurePrepared() {
        if (!prepared) {
            prepared = true
            onPrepareWindow()
        }
    }

    open fun show(anchor: View?, autoDismiss: Boolean) = show(anchor, 0, 0, autoDismiss)

    fun show(anchor: View?, x: Int, y: Int, autoDismiss: Boolean) {
        ensurePrepared()
        anchor ?: return
        isOutsideTouchable = autoDismiss
        showAsDropDown(anchor, x, y, Gravity.START)
    }
}
