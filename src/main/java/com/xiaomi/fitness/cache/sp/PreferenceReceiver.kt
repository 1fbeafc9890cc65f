/*
 * Relays preference-change notices through broadcasts whose action is the qualified name of the
 * preference class and which are guarded by a fixed permission. register builds the receiver,
 * stores it on the preference and registers it. sendBroadcast sends the key and the store name,
 * and onReceive passes both to notifyChange. unregister uses the stored receiver, so register has
 * to run first.
 */
package com.xiaomi.fitness.cache.sp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.xiaomi.fitness.common.extensions.getApplication

class PreferenceReceiver(private val mPreference: PreferenceSupport) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val key = intent?.getStringExtra(EXTRA_KEY)
        // Intents that carry no key are dropped, while a missing store name is passed on as null.
        if (key != null) {
            mPreference.notifyChange(intent?.getStringExtra(EXTRA_SP_NAME), key)
        }
    }

    companion object {
        private const val PERMISSION = "com.mi.earphone.preference.CHANGE"
        private const val EXTRA_KEY = "extra_key"
        private const val EXTRA_SP_NAME = "extra_sp_name"

        fun register(preference: PreferenceSupport) {
            val intentFilter = IntentFilter().apply {
                // Only broadcasts sent for the same preference class match this action.
                addAction(preference::class.qualifiedName)
            }
            val receiver = PreferenceReceiver(preference).also {
                preference.receiver = it
            }
            // From API 33 on, the export flag must be passed explicitly; exporting lets senders
            // outside the app reach the receiver if they hold the permission.
            if (Build.VERSION.SDK_INT >= 33) {
                getApplication().registerReceiver(
                    receiver,
                    intentFilter,
                    PERMISSION,
                    null,
                    Context.RECEIVER_EXPORTED
                )
            } else {
                getApplication().registerReceiver(receiver, intentFilter, PERMISSION, null)
            }
        }

        fun sendBroadcast(preference: PreferenceSupport, key: String, name: String? = null) {
            getApplication().sendBroadcast(Intent(preference::class.qualifiedName).apply {
                putExtra(EXTRA_KEY, key)
                // When no name is given, the preference's own spName is sent.
                putExtra(EXTRA_SP_NAME, name ?: preference.spName)
            })
        }

        fun unregister(preference: PreferenceSupport) {
            if (preference.receiver != null) {
                getApplication().unregisterReceiver(preference.receiver)
            }
        }
    }
}
