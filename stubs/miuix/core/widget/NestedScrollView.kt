// Stand-in for the vendor miuix NestedScrollView: the AndroidX scroll view under the vendor name.
package miuix.core.widget

import android.content.Context
import android.util.AttributeSet

open class NestedScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : androidx.core.widget.NestedScrollView(context, attrs, defStyleAttr)
