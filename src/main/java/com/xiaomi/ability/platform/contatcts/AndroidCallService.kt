/*
 * Starts a phone call through the platform dialer: makeCall checks the CALL_PHONE permission, then
 * launches an ACTION_CALL intent for a tel: URI built from the given number. The action fields are
 * vals fixed when the instance is built, and makeCall does not change them.
 */
package com.xiaomi.ability.platform.contatcts

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.ContextCompat
import com.xiaomi.ai.wear.spec.contacts.ICallService
import java.util.UUID

class AndroidCallService(
      private val context: Context
) : ICallService {
    /**
     * A new random UUID for each instance, so each service object has its own ID.
     */
    override val actionId: String = UUID.randomUUID().toString()

    /**
     * Wall-clock time taken at construction, not when makeCall runs.
     */
    override val startTime: Long = System.currentTimeMillis()

    override val endTime: Long? = null

    override val isSuccess: Boolean = false

    override val errorMessage: String? = null

    override suspend fun makeCall(phoneNumber: String) {
        // A failure from starting the call is thrown on to the caller.
        runCatching {
            // Without CALL_PHONE granted, no call is started and a SecurityException is thrown.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                  == PackageManager.PERMISSION_GRANTED
            ) {
                val intent = Intent(Intent.ACTION_CALL).apply {
                    data = Uri.parse("tel:$phoneNumber")
                    // NEW_TASK lets the dialer activity start from a Context that may not be an
                    // Activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            } else throw SecurityException("CALL_PHONE not granted")
        }.getOrThrow()
    }
}
