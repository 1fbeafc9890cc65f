/*
 * Implements IKeepAlive. On MIUI phones device activation goes to the MIUI SDK; on other phones
 * with Android 12+ it goes to the companion device manager. After that, the foreground service is
 * started if it is not already running. Call init first, so the MIUI SDK is initialised and the
 * service notification uses the given provider. cancel stops the service only when a started
 * instance exists.
 */
package com.mi.earphone.keepalive

import android.companion.CompanionDeviceManager
import android.content.Context
import android.os.Build
import com.mi.earphone.keepalive.di.IKeepAlive
import com.mi.earphone.keepalive.google.GoogleCompanionDeviceManager
import com.mi.earphone.keepalive.miui.MiuiKeepAliveManager
import com.xiaomi.fitness.common.app.ActivityStack
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.RomUtils
import javax.inject.Inject

class KeepAliveImpl @Inject constructor() : IKeepAlive {

    override fun init(provider: NotificationProvider) {
        // init miui sdk
        if (RomUtils.isMiuiPhone()) {
            MiuiKeepAliveManager.initSdk()
        }

        KeepAliveConfig.notificationProvider = provider
    }

    override fun isAssociated(mac: String?): Boolean {
        if (mac == null) {
            return false
        }
        // Uses the top activity's system service. With no activity on top, or no companion
        // service, the device counts as not associated.
        val companionDeviceManager =
            ActivityStack.topActivity?.getSystemService(Context.COMPANION_DEVICE_SERVICE) as? CompanionDeviceManager
                ?: return false
        return GoogleCompanionDeviceManager.isAssociated(mac, companionDeviceManager)
    }

    override fun setActiveDevice(mac: String?, isLimitFrequency: Boolean) {
        // Logs only the masked MAC; macPrint returns null for any string that is not 17 characters
        // long.
        Logger.e(KEEP_ALIVE, "setActiveDevice ${macPrint(mac)}")
        if (mac == null) {
            return
        }

        if (RomUtils.isMiuiPhone()) {
            MiuiKeepAliveManager.setConnectionListenerConfig(mac)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            GoogleCompanionDeviceManager.ensureObserve(mac, isLimitFrequency)
        }

        // Skips the start when the stored instance has run onCreate but not yet onDestroy.
        if (KeepAliveForegroundService.getKeepAliveService()?.isStarted() == true) {
            Logger.e(KEEP_ALIVE, "KeepAliveForegroundService already start")
            return
        }

        KeepAliveForegroundService.start(getApplication())
    }

    override fun cancel() {
        KeepAliveForegroundService.getKeepAliveService()?.takeIf { it.isStarted() == true }?.let {
            Logger.e(KEEP_ALIVE, "KeepAliveForegroundService.stop")
            KeepAliveForegroundService.stop(getApplication())
        }
    }
}
