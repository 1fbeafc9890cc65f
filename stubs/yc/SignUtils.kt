// Stand-in for the voice-assistant bridge SDK's signature helper (not served): the SHA-1 fingerprint of a package's signing certificate, colon-separated hex.
package yc

import android.content.Context
import android.content.pm.PackageManager
import java.security.MessageDigest

object SignUtils {
    fun getSign(context: Context?, packageName: String): String? {
        val packageManager = context?.packageManager ?: return null
        val signatures = try {
            @Suppress("DEPRECATION")
            packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
        } catch (e: PackageManager.NameNotFoundException) {
            return null
        }
        val certificate = signatures?.firstOrNull() ?: return null
        return MessageDigest.getInstance("SHA-1").digest(certificate.toByteArray()).joinToString(":") { "%02X".format(it) }
    }
}
