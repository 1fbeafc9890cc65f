// Stand-in for the page-indicator library's indicator view (com.rd, not served by the registry): its RTL mode only.
package com.rd

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.rd.draw.data.RtlMode

class PageIndicatorView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /** On and Off fix the direction; Auto follows the locale. */
    fun setRtlMode(mode: RtlMode) {
        layoutDirection = when (mode) {
            RtlMode.On -> LAYOUT_DIRECTION_RTL
            RtlMode.Off -> LAYOUT_DIRECTION_LTR
            RtlMode.Auto -> LAYOUT_DIRECTION_LOCALE
        }
    }
}
