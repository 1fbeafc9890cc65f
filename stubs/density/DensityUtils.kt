// Stand-in for the outside density helper the transcript editor calls: dp to whole pixels by the screen density.
package density

import android.content.res.Resources

object DensityUtils {
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
