// Stand-in for the vendor-OS nearby SDK factory (vendor library, obfuscated name, not served).
package gc

import android.content.Context

object DiscoveryClientFactory {
    @JvmStatic
    fun create(context: Context) = com.xiaomi.mms.nearby.discovery.DiscoveryClient(context)
}
