/*
 * Keeps the list of apps whose notifications are spoken for the active device, stored under that
 * device's address. It also holds a single switch shared by all devices, checks the
 * notification-listener permission and whether NotifyService is running, and stores the speech
 * rate. Reads return an empty list, and saves do nothing, when there is no active device address.
 */
package com.mi.earphone.settings.ui.notificationtts

import android.app.ActivityManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.service.NotifyService
import com.mi.earphone.settings.util.NotificationTTSPreference
import com.mi.earphone.speech.model.HexaSpeechPreference
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.phonenum.utils.d

object NotificationTTSManager {

    private const val TAG = "NotificationTTSManager"
    /**
     * getAddress() is queried again for each check, so the active device can change between the
     * checks and the lookup; both null and empty addresses give an empty list.
     */
    fun getNotifyPackageNameList(): List<String> {
        return if (getAddress() == null) {
            emptyList()
        } else {
            if (getAddress().isNullOrEmpty()) {
                Logger.i(TAG, "address is null")
                emptyList()
            } else {
                NotificationTTSPreference.getNotificationAppList(getAddress())
            }
        }
    }

    fun isAppSelected(packageName: String): Boolean {
        return getNotifyPackageNameList().contains(packageName)
    }

    /**
     * When there is no active address the save is silently dropped; a null list is passed to the
     * preference unchanged.
     */
    fun save(packageNameList: List<String>?) {
        if (getAddress() == null || getAddress()?.isEmpty() == true) {
            return
        }
        NotificationTTSPreference.setNotificationAppList(getAddress()!!, packageNameList)
    }

    fun getAddress(): String? {
        return DeviceManager.getInstance().currentActiveDeviceModel?.address
    }

    /**
     * This switch is not tied to a device address, so it applies whichever device is active.
     */
    fun setNotificationOpen(isOpen: Boolean) {
        NotificationTTSPreference.SWITCH_NOTIFICATION = isOpen
    }

    fun isNotificationOpen(): Boolean {
        return NotificationTTSPreference.SWITCH_NOTIFICATION
    }

    /**
     * Permission counts as granted only if this app's package is among the enabled
     * notification-listener packages; any exception counts as not granted.
     */
    fun isNotificationPermissionGranted(): Boolean {
        return runCatching {
            val pkgNames = NotificationManagerCompat.getEnabledListenerPackages(getApplication())
            pkgNames.contains(getApplication().packageName)
        }.getOrElse {
            Logger.e("NotifyUtils", "isNotificationPermissionGranted$it")
            false
        }
    }

    /**
     * Matches NotifyService against every running service by fully qualified class name.
     */
    fun isServiceRunning(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val services = manager.getRunningServices(Int.MAX_VALUE)
        return services != null && services.any {
            it.service.className == NotifyService::class.java.name
        }
    }

    /**
     * For example, speedType 3 stores 3.0f when d.c() is true and 1.5f otherwise; any value
     * outside 0 to 4 stores 1.0f.
     */
    fun setSpeedRate(speedType: Int) {
        // Maps the speed level to a TTS rate; the scale depends on d.c()
        val speed =
            if (d.c()) {
                when (speedType) {
                    0 -> {0.1f}
                    1 -> {0.5f}
                    2 -> {1.0f}
                    3 -> {3.0f}
                    4 -> {5.0f}
                    else -> { 1.0f}
                }
            } else {
                when (speedType) {
                    0 -> {0.5f}
                    1 -> {0.75f}
                    2 -> {1.0f}
                    3 -> {1.5f}
                    4 -> {2.0f}
                    else -> { 1.0f}
                }
            }
        Logger.i(TAG, "缓存语速设置：$speed")
        HexaSpeechPreference.NOTIFICATION_TTS_SPEED = speed
    }
}
