// Stand-in for an obfuscated library entry (h6.a_2) that AppBootComponent.initLibInAllProcess calls; its library is not identifiable.
package h6

import android.app.Application

object a_2 {
    @JvmStatic
    fun i(app: Application) {
    }
}
