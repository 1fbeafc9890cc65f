// Stand-in for an obfuscated library entry (u.a_2) that AppBootComponent.initAppInMain calls; its library is not identifiable.
package u

import android.app.Application

object a_2 {
    @JvmStatic
    fun j(app: Application) {
    }

    @JvmStatic
    fun p() {
    }

    @JvmStatic
    fun q() {
    }
}
