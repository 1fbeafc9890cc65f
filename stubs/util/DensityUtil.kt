// Stand-in for the outside density helper the skin screens call: dp to pixels by the screen density.
package util

import android.content.res.Resources

object DensityUtil {
    fun dp(value: Int): Float = value * Resources.getSystem().displayMetrics.density
}
