// Stand-in for the outside size helper the transcript watermark calls: a dp size to pixels by the screen density.
package units

import android.content.res.Resources

object SizeUtils {
    fun toPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}
