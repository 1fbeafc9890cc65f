// Stand-in for the vendor-OS nearby SDK factory (vendor library, obfuscated name, not served).
package gc

import android.content.Context

object b_2 {
    @JvmStatic
    fun a(context: Context) = com.xiaomi.mms.nearby.discovery.b_2(context)
}
