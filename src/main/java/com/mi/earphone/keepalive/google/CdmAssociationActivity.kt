/*
 * Hosts the companion-device chooser for the association path below API 33. start() puts an
 * IntentSender and a MAC into extras and opens this activity in a new task. onCreate launches the
 * chooser for a result. If the user confirms, onActivityResult begins presence observation for
 * that MAC and makes sure the keep-alive foreground service is running. The failure paths and the
 * result handler clear GoogleCompanionDeviceManager's association-in-progress flag, so a later
 * ensureObserve call is not blocked by a finished attempt.
 */
package com.mi.earphone.keepalive.google

import android.app.Activity
import android.companion.CompanionDeviceManager
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import com.mi.earphone.keepalive.KeepAliveForegroundService
import com.xiaomi.fitness.common.log.Logger

/**
 * Launches the CDM chooser [IntentSender] and starts observing device presence once the user confirms.
 */
@RequiresApi(Build.VERSION_CODES.S)
class CdmAssociationActivity : Activity() {

    companion object {

        private const val EXTRA_SENDER = "sender"
        private const val EXTRA_MAC = "mac"
        /**
         * onActivityResult checks this code before acting on a confirmed result, but it clears the
         * in-progress flag before that check.
         */
        private const val REQUEST_CODE = 1001

        /**
         * FLAG_ACTIVITY_NEW_TASK is needed because the caller passes the application context,
         * which cannot start an activity in an existing task.
         */
        fun start(context: Context, sender: IntentSender, mac: String) {
            val intent = Intent(context, CdmAssociationActivity::class.java)
            intent.putExtra(EXTRA_SENDER, sender)
            intent.putExtra(EXTRA_MAC, mac)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                Logger.e("keep_alive", "CdmAssociationActivity start failed: ${e.message}")
                // If the activity never starts, nothing else would clear the flag, so it is reset
                // here.
                GoogleCompanionDeviceManager.resetAssociationInProgress()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance does not launch a second chooser: the one the first instance
        // launched still shows, and its result comes to this instance.
        if (savedInstanceState != null) {
            return
        }

        val sender = intent.getParcelableExtra<IntentSender>(EXTRA_SENDER)
        val mac = intent.getStringExtra(EXTRA_MAC)
        // If either extra is absent, no chooser can be shown, so the flag is cleared and the
        // activity closes at once.
        if (sender == null || mac == null) {
            GoogleCompanionDeviceManager.resetAssociationInProgress()
            finish()
            return
        }
        try {
            // No fill-in intent and no flag changes, so the chooser runs exactly as the system
            // built it.
            startIntentSenderForResult(sender, REQUEST_CODE, null, 0, 0, 0)
        } catch (e: Exception) {
            Logger.e("keep_alive", "CdmAssociationActivity launch failed: ${e.message}")
            GoogleCompanionDeviceManager.resetAssociationInProgress()
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The flag is cleared for every result, including a cancelled chooser, so a new attempt
        // may follow.
        GoogleCompanionDeviceManager.resetAssociationInProgress()
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The MAC is read again from the launching intent, not from data, so it must still be
            // present in the extras.
            val mac = intent.getStringExtra(EXTRA_MAC)
            if (mac == null) {
                finish()
                return
            }
            val cdm =
                getSystemService(Context.COMPANION_DEVICE_SERVICE) as? CompanionDeviceManager
            // These are the same steps as GoogleCompanionDeviceManager.startPresence. If the
            // manager is unavailable, observation is skipped, but the service is still started.
            cdm?.startObservingDevicePresence(mac)
            val service = KeepAliveForegroundService.getKeepAliveService()
            if (service == null || !service.isStarted()) {
                KeepAliveForegroundService.start(application)
            }
            Logger.i("keep_alive", "CdmAssociation confirmed, startObservingDevicePresence")
        }
        // The activity finishes on both confirm and cancel, since it exists only to carry the
        // chooser.
        finish()
    }
}
