// Stand-in for the vendor UI library's (miuix) action bar view, the bar that holds an action bar's title and custom
// view: a Toolbar, its sides kept by padding (which a page may drop), that takes no room while it has nothing to show.
package miuix.appcompat.internal.app.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar

open class ActionBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Toolbar(context, attrs) {
    init {
        setPaddingRelative(contentInsetStart, 0, contentInsetStart, 0)
        setContentInsetsRelative(0, 0)
        setCollapsible(true)
    }
}
