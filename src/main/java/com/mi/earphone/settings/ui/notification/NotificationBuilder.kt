/*
 * Assembles the custom-layout earphone notification from state held in a singleton. Callers first
 * set the compat builder, battery info, name, bitmap, device info and noise level through chained
 * setters, then call build. build fills a single RemoteViews with the icon, the name, up to three
 * battery slots and the noise buttons with their click broadcasts, and uses that view for both the
 * collapsed and expanded layouts. Stored values persist between builds, so anything not set again
 * keeps the value an earlier caller left.
 */
package com.mi.earphone.settings.ui.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceElectricInfo
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigNoiseLevel
import com.mi.earphone.bluetoothsdk.util.isJ77S
import com.mi.earphone.bluetoothsdk.util.isM75A
import com.mi.earphone.bluetoothsdk.util.isM79A
import com.mi.earphone.main.export.MainPageUtils
import com.mi.earphone.main.export.getInstance
import com.mi.earphone.settings.R
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.extensions.string

object NotificationBuilder {
    /**
     * Supplied by the caller and reused on every build, so options set on it accumulate. build
     * returns null while it is unset.
     */
    private var mNotificationBuilder: NotificationCompat.Builder? = null
    /**
     * When this is null, initBattery returns early and the battery views keep their layout
     * defaults.
     */
    private var mDeviceElectricInfo: DeviceElectricInfo? = null
    /**
     * Its ancState decides which noise button shows the checked icon.
     */
    private var mDeviceConfigNoiseLevel: DeviceConfigNoiseLevel? = null
    /**
     * Its vendor and product ids decide which noise buttons are shown.
     */
    private var mDeviceExt: MiEarphoneDeviceInfo? = null
    /**
     * Drawn into the icon view only when non-null; otherwise the layout's own image stays.
     */
    private var mResource: Bitmap? = null
    private var mDeviceName = ""
    private var mDeviceIcon = ""
    /**
     * Fills the three fixed battery slots in list order. Slots past the end of the list are
     * hidden, and entries beyond the third are ignored. For example, a list with a left and a
     * right entry shows slots 1 and 2 and sets slot 3 to GONE.
     */
    private fun initBattery(remoteViews: RemoteViews) {
        val electric = mDeviceElectricInfo?.getInfoList() ?: return
        val deviceBatteryList = intArrayOf(
            R.id.chargeBatteryView_iv1,
            R.id.chargeBatteryView_iv2,
            R.id.chargeBatteryView_iv3
        )
        val deviceVoltageName = intArrayOf(
            R.id.battery_name_tv1,
            R.id.battery_name_tv2,
            R.id.battery_name_tv3
        )
        val deviceVoltageValue = intArrayOf(
            R.id.chargePercentView_tv1,
            R.id.chargePercentView_tv2,
            R.id.chargePercentView_tv3
        )

        val layoutBatteryList = intArrayOf(
            R.id.voltage_layout1,
            R.id.voltage_layout2,
            R.id.voltage_layout3
        )
        // count only advances for a filled slot. Once it reaches the list size, every remaining
        // slot is hidden, so count and position stay equal throughout.
        var count = 0
        for (position in layoutBatteryList.indices) {
            if (count >= electric.size) {
                remoteViews.setViewVisibility(layoutBatteryList[position], View.GONE)
                continue
            }
            remoteViews.setViewVisibility(layoutBatteryList[position], View.VISIBLE)
            val deviceElectricInfo = electric[count]
            // The label comes from the entry's own index field, not its list position: 0 is left,
            // 1 is right, 2 is the box, and any other value gets an empty label.
            val name = when (deviceElectricInfo.index) {
                0 -> {
                    R.string.device_settings_left.string
                }

                1 -> {
                    R.string.device_settings_right.string
                }

                2 -> {
                    R.string.device_settings_notification_voltage_box.string
                }

                else -> {
                    ""
                }
            }
            remoteViews.setTextViewText(deviceVoltageName[count], name)
            // The value is shown as a percentage, so 75 becomes "75%".
            remoteViews.setTextViewText(
                deviceVoltageValue[count],
                "${deviceElectricInfo.voltage}%"
            )
            // Charging entries use the charge icon set. Both sets round down to tens, so 75 picks
            // the 70 icon.
            remoteViews.setImageViewResource(
                deviceBatteryList[count],
                if (deviceElectricInfo.isCharge) {
                    getVoltageChargeRes(deviceElectricInfo.voltage)
                } else {
                    getVoltageRes(deviceElectricInfo.voltage)
                }
            )
            count++
        }
    }

    /**
     * Sets the top drawable of each of the three noise buttons so that only the one matching
     * ancState looks checked: 0 is off, 1 is noise reduction, and 2 is transparent mode. A null or
     * any other state sets nothing, and the buttons keep their layout drawables.
     */
    private fun initNoiseChecked(remoteViews: RemoteViews) {
        notifyLog("initNoiseChecked ${mDeviceConfigNoiseLevel?.ancState.toString()}")
        when (mDeviceConfigNoiseLevel?.ancState) {
            0.toByte() -> {
                remoteViews.setTextViewCompoundDrawables(
                    R.id.notification_noise_reduction_off,
                    0,
                    R.drawable.device_settings_notification_close_checked,
                    0,
                    0
                )
                remoteViews.setTextViewCompoundDrawables(
                    R.id.notification_noise_reduction_on,
                    0,
                    R.drawable.device_settings_notification_noise,
                    0,
                    0
                )
                remoteViews.setTextViewCompoundDrawables(
                    R.id.notification_transparent_mode,
                    0,
                    R.drawable.device_settings_notification_transparent,
                    0,
                    0
                )
            }
            1.toByte() -> {
                remoteViews.setTextViewCompoundDrawables(
                    R.id.notification_noise_reduction_off,
                    0,
                    R.drawable.device_settings_notification_close,
                    0,
                    0
                )
                remoteViews.setTextViewCompoundDrawables(
                    R.id.notification_noise_reduction_on,
                    0,
                    R.drawable.device_settings_notification_noise_checked,
                    0,
                    0
                )
                remoteViews.setTextViewCompoundDrawables(
                    R.id.notification_transparent_mode,
                    0,
                    R.drawable.device_settings_notification_transparent,
                    0,
                    0
                )
            }
            2.toByte() -> {
                remoteViews.setTextViewCompoundDrawables(
                    R.id.notification_noise_reduction_off,
                    0,
                    R.drawable.device_settings_notification_close,
                    0,
                    0
                )
                remoteViews.setTextViewCompoundDrawables(
                    R.id.notification_noise_reduction_on,
                    0,
                    R.drawable.device_settings_notification_noise,
                    0,
                    0
                )
                remoteViews.setTextViewCompoundDrawables(
                    R.id.notification_transparent_mode,
                    0,
                    R.drawable.device_settings_notification_transparent_checked,
                    0,
                    0
                )
            }
        }
    }

    /**
     * For J77S or M79A the whole noise row is hidden and the method returns before
     * initNoiseChecked. Otherwise each button is wired to a broadcast that carries its mode byte
     * to NotificationActionReceiver.
     */
    private fun setFunction(remoteViews: RemoteViews) {
        val vendorId = mDeviceExt?.vendorId
        val productId = mDeviceExt?.productId
        if (isJ77S(vendorId, productId) || isM79A(vendorId, productId)) {
            remoteViews.setViewVisibility(R.id.noise_item, View.GONE)
            return
        } else {
            remoteViews.setViewVisibility(R.id.noise_item, View.VISIBLE)
        }
        // A single Intent is reused for all buttons, and only its extra changes between them. The
        // distinct request code given to each getBroadcast keeps the three PendingIntents apart.
        // With one shared code, FLAG_UPDATE_CURRENT would let the last extra replace the earlier
        // ones, because extras do not count when intents are matched.
        val intent = Intent().setPackage(getApplication().packageName)
        intent.action = NotificationActionReceiver.ACTION_NOTIFICATION_FUNCTION_CLICK

        val noiseReductionList = intArrayOf(
            R.id.notification_noise_reduction_off,
            R.id.notification_noise_reduction_on,
            R.id.notification_transparent_mode
        )

        // The byte at each index is the mode sent by the button at the same index. These are the
        // same values initNoiseChecked reads from ancState.
        val noiseTypeList = byteArrayOf(
            0,
            1,
            2
        )
        // count always equals the loop index, and it still advances past a hidden button, so
        // request codes and mode bytes stay aligned with the buttons. On M75A, transparent mode is
        // hidden and gets no click intent.
        var count = 0
        noiseReductionList.forEachIndexed { index, id ->
            if (id == R.id.notification_transparent_mode && isM75A(vendorId, productId)) {
                remoteViews.setViewVisibility(id, View.GONE)
            } else {
                remoteViews.setViewVisibility(id, View.VISIBLE)
                intent.putExtra(
                    NotificationActionReceiver.KEY_NOISE_REDUCTION_TYPE,
                    noiseTypeList[count]
                )
                val pending = PendingIntent.getBroadcast(
                    getApplication(),
                    count,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                remoteViews.setOnClickPendingIntent(id, pending)
            }
            count++
        }
        initNoiseChecked(remoteViews)
    }

    /**
     * Builds from the stored state; the call order inside fills the views before the builder takes
     * them. It returns null until setNotificationBuilder has been called.
     */
    fun build(): Notification? {
        if (mNotificationBuilder == null) {
            return null
        }
        val remoteViews =
            RemoteViews(
                getApplication().packageName,
                R.layout.device_settings_notification_status
            )
        mResource?.let {
            remoteViews.setImageViewBitmap(R.id.device_icon_iv, it)
        }
        remoteViews.setTextViewText(R.id.device_name_tv, mDeviceName)

        initBattery(remoteViews)
        setFunction(remoteViews)

        // These flags open the main page in a new task, clearing any activities already in that
        // task.
        val mainIntent = MainPageUtils.getInstance().getMainIntent(getApplication())
        mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_CLEAR_TASK

        // setOnlyAlertOnce keeps repeated builds of a notification that is already showing from
        // alerting again, and setWhen(0) fixes the timestamp.
        mNotificationBuilder?.setSmallIcon(R.drawable.device_settings_notification_icon)
            ?.setContentIntent(
                PendingIntent.getActivity(
                    getApplication(),
                    4,
                    mainIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            ?.setOnlyAlertOnce(true)
            ?.setWhen(0)
        // Asks for the notification to be shown at once when it belongs to a foreground service,
        // instead of allowing the system to defer it.
        mNotificationBuilder?.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
        mNotificationBuilder?.setCustomContentView(remoteViews)?.setCustomBigContentView(remoteViews)
        return mNotificationBuilder?.build()
    }

    /**
     * Every setter stores its value and returns the same object so the calls can be chained before
     * build.
     */
    fun setNotificationBuilder(notificationBuilder: NotificationCompat.Builder): NotificationBuilder {
        this.mNotificationBuilder = notificationBuilder
        return this
    }

    /**
     * Passing null clears the battery info, so the next build leaves the battery views as the
     * layout defines them.
     */
    fun setElectricInfo(info: DeviceElectricInfo?): NotificationBuilder {
        this.mDeviceElectricInfo = info
        return this
    }

    fun setDeviceName(name: String): NotificationBuilder {
        this.mDeviceName = name
        return this
    }

    fun setImageBitmap(bitmap: Bitmap): NotificationBuilder {
        this.mResource = bitmap
        return this
    }

    fun setDeviceIcon(icon: String): NotificationBuilder {
        this.mDeviceIcon = icon
        return this
    }

    fun setDeviceExt(deviceExt: MiEarphoneDeviceInfo?): NotificationBuilder {
        this.mDeviceExt = deviceExt
        return this
    }

    fun setDeviceNoiseLevel(deviceConfigNoiseLevel: DeviceConfigNoiseLevel?): NotificationBuilder {
        this.mDeviceConfigNoiseLevel = deviceConfigNoiseLevel
        return this
    }

}
