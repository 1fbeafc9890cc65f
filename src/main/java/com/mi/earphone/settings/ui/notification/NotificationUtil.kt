/*
 * Helper functions for the earphone notification. They map a battery level to its icon by tens,
 * log under one tag, manage the notification channel, open the system notification settings, and
 * check whether notifications are enabled. The channel id is built from a fixed prefix plus the
 * counter stored in NotificationPreference, so it survives restarts. getActiveChannelId and
 * updateChannelId must agree on that format.
 */
package com.mi.earphone.settings.ui.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.NotificationManagerCompat
import com.mi.earphone.settings.R
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.log.Logger

private const val TAG = "DeviceNotificationManager"

private const val DEFAULT_CHANNEL_ID = "com.mi.earphone.notification"
private const val CHANNEL_NAME = "earphone_status"

/**
 * The level divided by 10 selects the icon. Levels 0–9 give the 0 icon and 45 gives 40. A level of
 * 100 or more falls through to the full icon.
 */
fun getVoltageRes(voltage: Int) = when (voltage / 10) {
    0 -> {
        R.drawable.device_settings_notification_voltage_0
    }

    1 -> {
        R.drawable.device_settings_notification_voltage_10
    }

    2 -> {
        R.drawable.device_settings_notification_voltage_20
    }

    3 -> {
        R.drawable.device_settings_notification_voltage_30
    }

    4 -> {
        R.drawable.device_settings_notification_voltage_40
    }

    5 -> {
        R.drawable.device_settings_notification_voltage_50
    }

    6 -> {
        R.drawable.device_settings_notification_voltage_60
    }

    7 -> {
        R.drawable.device_settings_notification_voltage_70
    }

    8 -> {
        R.drawable.device_settings_notification_voltage_80
    }

    9 -> {
        R.drawable.device_settings_notification_voltage_90
    }

    else -> {
        R.drawable.device_settings_notification_voltage_100
    }
}

/**
 * Uses the same tens buckets as getVoltageRes, but returns the charging icons.
 */
fun getVoltageChargeRes(voltage: Int) = when (voltage / 10) {
    0 -> {
        R.drawable.device_settings_notification_voltage_charge_0
    }

    1 -> {
        R.drawable.device_settings_notification_voltage_charge_10
    }

    2 -> {
        R.drawable.device_settings_notification_voltage_charge_20
    }

    3 -> {
        R.drawable.device_settings_notification_voltage_charge_30
    }

    4 -> {
        R.drawable.device_settings_notification_voltage_charge_40
    }

    5 -> {
        R.drawable.device_settings_notification_voltage_charge_50
    }

    6 -> {
        R.drawable.device_settings_notification_voltage_charge_60
    }

    7 -> {
        R.drawable.device_settings_notification_voltage_charge_70
    }

    8 -> {
        R.drawable.device_settings_notification_voltage_charge_80
    }

    9 -> {
        R.drawable.device_settings_notification_voltage_charge_90
    }

    else -> {
        R.drawable.device_settings_notification_voltage_charge_100
    }
}

fun notifyLog(msg: String) {
    Logger.i(TAG, msg)
}


/**
 * Returns null for a null manager or below Android O. Otherwise it returns a silent channel under
 * the current id. This function does not register the channel; that is left to the caller.
 */
fun NotificationManager?.getActiveChannel(): NotificationChannel? {
    if (this == null) {
        return null
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        var channelId = getActiveChannelId()
        var channel: NotificationChannel? = getNotificationChannel(channelId)
        // A channel that already has a sound is replaced by a new one under a fresh id
        if (channel?.sound != null) {
            // A channel's sound cannot be changed once the channel exists, so it is deleted and
            // rebuilt under the next id. For example, a counter of -1 moves to 0, and the id
            // becomes the default id followed by "0".
            deleteNotificationChannel(channelId)
            channelId = updateChannelId()
            channel = null
        }
        if (channel == null) {
            channel = NotificationChannel(channelId, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
        }
        // Clears the sound on the channel being returned.
        channel.setSound(null, null)
        return channel
    }
    return null
}

/**
 * Raises the stored counter by one and returns the prefix followed by the new count.
 */
fun updateChannelId(): String = NotificationPreference.run {
    CHANNEL_ID_COUNT += 1
    CHANNEL_ID_COUNT = CHANNEL_ID_COUNT
    "$DEFAULT_CHANNEL_ID$CHANNEL_ID_COUNT"
}

/**
 * A counter still at -1 means no channel has been replaced yet, so the bare default id is used.
 */
fun getActiveChannelId(): String {
    val id = if (NotificationPreference.CHANNEL_ID_COUNT ==-1) {
        DEFAULT_CHANNEL_ID
    } else {
        "$DEFAULT_CHANNEL_ID${NotificationPreference.CHANNEL_ID_COUNT}"
    }
    return id
}

/**
 * From Android O the settings screen takes the package through EXTRA_APP_PACKAGE. Older versions
 * get the package name and uid as separate extras. Nothing is launched when the launcher is null.
 */
fun goToNotificationSettingIfNeed(launcher: ActivityResultLauncher<Intent>?) {
    val intent = Intent()
    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
    val applicationName = getApplication().packageName
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, applicationName)
    } else {
        intent.putExtra("app_package", applicationName)
        intent.putExtra("app_uid", getApplication().applicationInfo.uid)
    }
    launcher?.launch(intent)
}

/**
 * Reports the app-level notification switch through NotificationManagerCompat.
 */
fun isNotificationEnable(): Boolean = getApplication().let {
    NotificationManagerCompat.from(it).areNotificationsEnabled()
}
