/*
 * Requests a companion-device association for a Bluetooth MAC, so the system reports the device's
 * presence and the keep-alive service can be restarted. ensureObserve returns early in four cases:
 * no manager is available, the MAC is already associated, frequency limiting is on and the stored
 * count exceeds one, or an association is already pending. Otherwise it sets associationInProgress
 * and calls associate. On API 33+ the callbacks launch the chooser and handle the created
 * association directly. Below 33, CdmAssociationActivity shows the chooser and handles the result.
 * Failures clear the flag and increment the stored count.
 */
package com.mi.earphone.keepalive.google

import android.companion.AssociationInfo
import android.companion.AssociationRequest
import android.companion.BluetoothDeviceFilter
import android.companion.CompanionDeviceManager
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Build
import androidx.annotation.RequiresApi
import com.mi.earphone.keepalive.KeepAliveForegroundService
import com.mi.earphone.keepalive.KeepAlivePreference
import com.mi.earphone.keepalive.macPrint
import com.xiaomi.fitness.common.app.ActivityStack
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.log.Logger

object GoogleCompanionDeviceManager {

    /**
     * While this is true, ensureObserve returns without requesting again. It is cleared by the
     * callbacks, by their launch failures and by CdmAssociationActivity.
     */
    @Volatile
    private var associationInProgress = false

    /**
     * The service is started only if no instance exists or the existing one reports that it has
     * not started.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    internal fun startPresence(cdm: CompanionDeviceManager, mac: String) {
        cdm.startObservingDevicePresence(mac)
        val service = KeepAliveForegroundService.getKeepAliveService()
        if (service == null || !service.isStarted()) {
            KeepAliveForegroundService.start(getApplication())
        }
    }

    /**
     * The count is incremented only when a value is already stored. If none is stored, nothing is
     * written. For example, a stored 1 becomes 2, after which a limited ensureObserve aborts.
     */
    internal fun updateNumber(mac:String){
        KeepAlivePreference.getAssociateNumber(mac)?.let {
            Logger.e("keep_alive", "associate number: $it,mac=${macPrint(mac)}")
            KeepAlivePreference.setAssociateNumber(mac, it + 1)
        }
    }

    /**
     * Ensure [mac] is registered with [CompanionDeviceManager] so the connectivity service runs.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    fun ensureObserve(mac: String,isLimitFrequency:Boolean) {
        // The manager comes from the top activity, so when no activity is in the stack, cdm is
        // null and the call returns after logging.
        val cdm = ActivityStack.topActivity?.getSystemService(Context.COMPANION_DEVICE_SERVICE) as? CompanionDeviceManager
        val logLogger =cdm==null
        Logger.i("keep_alive", "ensureObserve cdm nullable=$logLogger")
        cdm ?: return

        if (isAssociated(mac, cdm)) {
            return
        }
        // A missing count counts as 0.
        val associateNumber = KeepAlivePreference.getAssociateNumber(mac)?:0

        // With limiting on, counts 0 and 1 proceed, and 2 or more abort. Without limiting, the
        // count is ignored.
        if(isLimitFrequency&&associateNumber>1){
            Logger.i("keep_alive", "ensureObserve abort more than twice")
            return
        }

        val deviceFilter = BluetoothDeviceFilter.Builder().setAddress(mac).build()
        // The filter matches only this address, and single-device mode asks the system for just
        // that device.
        val request = AssociationRequest.Builder()
            .addDeviceFilter(deviceFilter)
            .setSingleDevice(true)
            .build()
        Logger.i("keep_alive", "associate $associationInProgress")
        // Only one association request runs at a time. A call made while the flag is set is
        // dropped, not queued.
        if (associationInProgress) {
            return
        }
        associationInProgress = true
        if (Build.VERSION.SDK_INT >= 33) {
            cdm.associate(
                request,
                { r -> r.run() },
                object : CompanionDeviceManager.Callback() {
                    override fun onAssociationCreated(associationInfo: AssociationInfo) {
                        val addr = associationInfo.deviceMacAddress?.toString()
                        // Without an address there is nothing to observe, so only the flag is
                        // cleared.
                        if (addr == null) {
                            resetAssociationInProgress()
                            return
                        }
                        Logger.i(
                            "keep_alive",
                            "onAssociationCreated ${macPrint(addr)}"
                        )
                        resetAssociationInProgress()
                        startPresence(cdm, addr)
                    }

                    override fun onAssociationPending(chooserLauncher: IntentSender) {
                        Logger.e("keep_alive", "onAssociationPending")
                        try {
                            // The flag stays set while the chooser shows. It is cleared by
                            // onAssociationCreated, by onFailure, or by the catch below if the
                            // launch throws.
                            getApplication().startIntentSender(
                                chooserLauncher,
                                null,
                                Intent.FLAG_ACTIVITY_NEW_TASK,
                                0,
                                0,
                            )
                        } catch (e: Exception) {
                            resetAssociationInProgress()
                            Logger.e("keep_alive", "onAssociationPending failed: ${e.message}")
                        }
                    }

                    override fun onFailure(error: CharSequence?) {
                        resetAssociationInProgress()
                        Logger.e("keep_alive", "associate onFailure: $error")
                        // Each failure raises the stored count that the frequency limit checks.
                        updateNumber(mac)
                    }
                }
            )
        } else {
            cdm.associate(
                request,
                object : CompanionDeviceManager.Callback() {
                    override fun onDeviceFound(chooserLauncher: IntentSender) {
                        Logger.i("keep_alive", "associate onDeviceFound")
                        // The flag stays set here; CdmAssociationActivity clears it once the
                        // chooser returns or fails to launch.
                        CdmAssociationActivity.start(getApplication(), chooserLauncher, mac)
                    }

                    override fun onFailure(error: CharSequence?) {
                        resetAssociationInProgress()
                        Logger.e("keep_alive", "associate failed: $error")
                        updateNumber(mac)
                    }
                },
                null
            )
        }
    }

    /**
     * On API 33+ this compares each AssociationInfo's MAC; below 33 it compares the address
     * strings from associations. Both comparisons ignore case, so lower-case and upper-case forms
     * of the same MAC match.
     */
    fun isAssociated(mac: String, cdm: CompanionDeviceManager): Boolean {
        if (Build.VERSION.SDK_INT >= 33) {
            cdm.myAssociations.firstOrNull {
                it.deviceMacAddress?.toString()?.equals(mac, ignoreCase = true) == true
            }?.let {
                Logger.i(
                    "keep_alive",
                    "${macPrint(mac)} already associate"
                )
                return true
            }
        } else {
            if (cdm.associations.any { it.equals(mac, ignoreCase = true) }) {
                Logger.i("keep_alive", "${macPrint(mac)} already associate")
                return true
            }
        }
        return false
    }

    /**
     * Internal so that the callbacks and CdmAssociationActivity can end an attempt.
     */
    internal fun resetAssociationInProgress() {
        associationInProgress = false
    }
}
