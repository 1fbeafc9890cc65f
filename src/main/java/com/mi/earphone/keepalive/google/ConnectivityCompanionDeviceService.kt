/*
 * Receives the system's presence callbacks for associated devices. Each appearance starts the
 * keep-alive foreground service, and each disappearance is only logged. The AssociationInfo
 * overloads (API 33) and the address-string overloads are both overridden, so whichever one the
 * platform calls gets the same handling.
 */
package com.mi.earphone.keepalive.google

import android.companion.AssociationInfo
import android.companion.CompanionDeviceService
import android.os.Build
import androidx.annotation.RequiresApi
import com.mi.earphone.keepalive.KeepAliveForegroundService
import com.mi.earphone.keepalive.macPrint
import com.xiaomi.fitness.common.log.Logger

@RequiresApi(Build.VERSION_CODES.S)
class ConnectivityCompanionDeviceService : CompanionDeviceService() {

    @RequiresApi(33)
    override fun onDeviceAppeared(associationInfo: AssociationInfo) {
        Logger.i(
            "keep_alive",
            "onDeviceAppeared ${macPrint(associationInfo.deviceMacAddress.toString())}"
        )

        // Called without a context here, while the other callers pass the application.
        KeepAliveForegroundService.start()

    }

    override fun onDeviceDisappeared(associationInfo: AssociationInfo) {
        Logger.i(
            "keep_alive",
            "onDeviceDisappeared ${macPrint(associationInfo.deviceMacAddress.toString())}"
        )
    }

    override fun onDeviceAppeared(address: String) {
        Logger.i("keep_alive", "onDeviceAppeared ${macPrint(address)}")
        KeepAliveForegroundService.start()
    }

    override fun onDeviceDisappeared(address: String) {
        Logger.i("keep_alive", "onDeviceDisappeared ${macPrint(address)}")
    }

}
