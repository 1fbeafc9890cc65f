// Stand-in for the vendor UI library's RecyclerView: the plain androidx RecyclerView.
package miuix.recyclerview.widget

import android.content.Context
import android.util.AttributeSet

open class RecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    androidx.recyclerview.widget.RecyclerView(context, attrs)
