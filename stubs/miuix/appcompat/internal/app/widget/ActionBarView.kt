// Stand-in for the vendor UI library's (miuix) action bar view, the container of an action bar's custom view.
package miuix.appcompat.internal.app.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class ActionBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
