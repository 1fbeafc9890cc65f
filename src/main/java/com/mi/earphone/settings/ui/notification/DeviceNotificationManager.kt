/*
 * Keeps an ongoing notification with the active earphone's battery and noise-control state, hosted
 * by a bound ConnectNotificationService, while that device is connected. A single shared instance
 * listens on three LiveDataBus channels from its init block: connection changes, battery updates
 * and device config updates. Each of these either calls showNotification or cancels the
 * notification. showNotification checks support, then asks the device for battery and noise config
 * if they are missing and returns, so a later battery or config event calls it again to build.
 * Noise-mode taps go through noiseClick, which for most models first queries wear state and
 * applies the mode only when that answer arrives.
 */
package com.mi.earphone.settings.ui.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat

import coil.Coil
import coil.request.ImageRequest

import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.setting.ICmdSendResult
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceCmdResult
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceElectricInfo
import com.mi.earphone.bluetoothsdk.setting.bean.GetDeviceConfigInfo
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigNoiseLevel
import com.mi.earphone.bluetoothsdk.setting.lab.DeviceConfigRemindLost
import com.mi.earphone.bluetoothsdk.util.isJ77S
import com.mi.earphone.bluetoothsdk.util.isK73
import com.mi.earphone.bluetoothsdk.util.isK75
import com.mi.earphone.bluetoothsdk.util.isM75A
import com.mi.earphone.bluetoothsdk.util.isM79A
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.R
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.extensions.main

class DeviceNotificationManager {
    private var mDeviceElectricInfo: DeviceElectricInfo? = null
    private var mDeviceConfigNoiseLevel: DeviceConfigNoiseLevel? = null
    private var mService: ConnectNotificationService? = null
    private var mNotification: Notification? = null
    private var mNotificationManager: NotificationManager? = null
    /**
     * Pending mode from noiseClick; -1 means none is pending. The config-12 observer consumes it
     * and resets it to -1.
     */
    private var mNoiseType: Byte = -1
    /**
     * Once binding completes, onServiceConnected posts the notification that was built before
     * binding. onServiceDisconnected drops the reference, so the next showNotification binds
     * again.
     */
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // If the binder is not a NotificationBinder, mService stays null and nothing is posted
            // here.
            mService = (binder as? ConnectNotificationService.NotificationBinder)?.service
            mService?.showNotification(mNotification)
            notifyLog("onServiceConnected")
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            clear()
            notifyLog("onServiceDisconnected")
        }

    }

    /**
     * The observers are registered with observeForever and are never removed, so they last as long
     * as the shared instance.
     */
    init {
        LiveDataBus.get().with("device_model", DeviceModel::class.java).observeForever { deviceModel ->
            if (deviceModel?.isDeviceConnected == true) {
                showNotification()
            } else {
                cancleNotification()
            }
        }
        LiveDataBus.get().with("OnDeviceTargetInfoChange", DeviceElectricInfo::class.java).observeForever {
            // Battery events for any other device are dropped, so the cached battery info always
            // belongs to the active device.
            if (DeviceManager.getInstance().currentActiveDeviceModel?.deviceInfo != it.miEarphoneDeviceInfo) {
                return@observeForever
            }
            mDeviceElectricInfo = it
            showNotification()
        }
        LiveDataBus.get().with("OnDeviceInfoChange", GetDeviceConfigInfo::class.java).observeForever {
            // Type 11 is the noise-level config requested in getBatteryAndNoise. Its arrival can
            // complete the data that showNotification waits for.
            val deviceNcModeConfig = it.getConfigByType(11)
            if (deviceNcModeConfig is DeviceConfigNoiseLevel) {
                mDeviceConfigNoiseLevel = deviceNcModeConfig
                showNotification()
            }
            // Type 12 carries the wear state requested by noiseClick.
            val deviceConfigRemindLost = it.getConfigByType(12)
            if (deviceConfigRemindLost is DeviceConfigRemindLost) {
                // This acts only when noiseClick left a pending mode, so other type-12 updates are
                // ignored. With one earbud worn, mode 1 is applied only on M75A; other models get
                // the both-ears hint instead.
                if (mNoiseType > -1) {
                    if (!deviceConfigRemindLost.isAllWear()) {
                        if (deviceConfigRemindLost.isWear()) {
                            if (mNoiseType != 1.toByte()) {
                                setNoiseType(mNoiseType)
                            } else {
                                if (isM75A(it.deviceInfo?.vendorId, it.deviceInfo?.productId)) {
                                    setNoiseType(mNoiseType)
                                } else {
                                    notifyLog(getString(R.string.device_settings_reduction_both_wear_toast))
                                }
                            }
                        } else {
                            // With no earbud worn, no command is sent; only the wear hint is
                            // logged, and the pending mode is still cleared.
                            notifyLog(getString(R.string.device_settings_reduction_wear_toast))
                        }
                    } else {
                        // 左右耳都入耳
                        setNoiseType(mNoiseType)
                    }
                    //清除
                    mNoiseType = -1
                }
            }
        }
    }

    companion object {
        /**
         * This reads Singleton.holder once, when the companion initializes, so a later
         * reassignment of holder does not change instance.
         */
        val instance: DeviceNotificationManager = Singleton.holder

        /**
         * Extras key set to true on every built notification.
         */
        const val SUPPORT_CUSTOM_HEIGHT = "miui.customHeight"
    }

    object Singleton {
        var holder = DeviceNotificationManager()
    }

    /**
     * Fetched lazily and cached; it stays null if the system service is not a NotificationManager.
     */
    private fun getNotificationManager(): NotificationManager? {
        if (mNotificationManager == null) {
            mNotificationManager = getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        }
        return mNotificationManager
    }

    /**
     * Does nothing when no service is bound.
     */
    fun cancleNotification() {
        if (mService != null) {
            notifyLog("cancle notification")
            ConnectNotificationService.unBindService(connection)
        }
    }

    fun clear() {
        mService = null
    }

    fun showNotification() {
        // With no active device, nothing is shown and nothing is cancelled.
        val deviceModel = DeviceManager.getInstance().currentActiveDeviceModel ?: return
        if (!isSupport()) {
            // When display is no longer supported, an existing notification is removed.
            if (mService != null) {
                val showDevice = deviceModel.deviceInfo
                notifyLog("switch device ${showDevice?.address} not show notification")
                cancleNotification()
            }
            return
        }
        // Building needs battery info for this exact device, plus noise config unless the model
        // has none. For example, after switching devices the cached battery info belongs to the
        // old device, so fresh data is requested.
        if (mDeviceElectricInfo == null || mDeviceElectricInfo?.miEarphoneDeviceInfo != deviceModel.deviceInfo ||
            (!hasNoNoiseFunction(deviceModel) && mDeviceConfigNoiseLevel == null)) {
            notifyLog("getBatteryAndNoise")
            getBatteryAndNoise(deviceModel.deviceInfo)
            return
        }
        val deviceIcon = deviceModel.icon
        val application = getApplication()
        // Falls back to the bundled default drawable when the device has no icon URL.
        val data: Any = if (deviceIcon.isNullOrEmpty()) R.drawable.device_default_icon else deviceIcon
        // allowHardware(false) makes Coil return a software bitmap, which the notification can
        // use.
        val imageRequest = ImageRequest.Builder(application).data(data).allowHardware(false).build()
        mNotificationManager = getNotificationManager()
        // Channels are required from Android O onward.
        val notificationBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = mNotificationManager.getActiveChannel()
            mNotificationManager?.createNotificationChannel(channel!!)
            notifyLog("channelId:${channel?.id}")
            NotificationCompat.Builder(getApplication(), channel!!.id)
        } else {
            NotificationCompat.Builder(getApplication())
        }
        // The icon load and the build run inside main. If no bitmap comes back, nothing is shown
        // or updated.
        main {
            val loader = Coil.imageLoader(getApplication())
            val bitmapDrawable = loader.execute(imageRequest).drawable as? BitmapDrawable
            notifyLog("device icon=$deviceIcon bitmap=${bitmapDrawable?.bitmap}")
            if (bitmapDrawable == null || bitmapDrawable.bitmap == null) {
                return@main
            }
            mNotification = NotificationBuilder.setDeviceName(deviceModel.showName)
                .setDeviceIcon(deviceIcon)
                .setDeviceNoiseLevel(mDeviceConfigNoiseLevel)
                .setElectricInfo(mDeviceElectricInfo)
                .setImageBitmap(bitmapDrawable.bitmap)
                .setDeviceExt(deviceModel.deviceInfo)
                .setNotificationBuilder(notificationBuilder)
                .build()
            // Keeps the notification from being swiped or cleared, and stops updates from alerting
            // again.
            mNotification?.flags =
                Notification.FLAG_NO_CLEAR or Notification.FLAG_ONGOING_EVENT or Notification.FLAG_ONLY_ALERT_ONCE
            mNotification?.extras?.putBoolean(SUPPORT_CUSTOM_HEIGHT, true)
            // The first build binds the service, and the connection callback posts mNotification.
            // Later builds update the bound service directly.
            if (mService == null) {
                ConnectNotificationService.bindService(connection)
            } else {
                mService?.showNotification(mNotification)
            }
            notifyLog("showNotification ${deviceModel.deviceInfo?.address}")
        }

    }

    /**
     * Checks run in order: connected, function 3007, the per-address preference, then system
     * notification permission. Only an explicit false preference rejects, so an unset value
     * passes.
     */
    private fun isSupport(): Boolean {
        val deviceModel = DeviceManager.getInstance().currentActiveDeviceModel ?: return false
        if (!deviceModel.isDeviceConnected) {
            notifyLog("showNotification:device is disconnect")
            return false
        }
        if (!deviceModel.hasFunction(3007)) {
            notifyLog("showNotification:no function config")
            return false
        }
        val deviceInfo = deviceModel.deviceInfo
        val show = NotificationPreference.getNotificationShow(deviceInfo?.address ?: "")
        if (show == false) {
            notifyLog("showNotification:sp show is false")
            return false
        }
        if (!isNotificationEnable()) {
            notifyLog("showNotification:not support")
            return false
        }
        return true
    }

    /**
     * These models have no noise config, so the notification is built without it.
     */
    private fun hasNoNoiseFunction(deviceModel: DeviceModel) =
        isM79A(deviceModel.vid, deviceModel.pid) || isJ77S(deviceModel.vid, deviceModel.pid)

    /**
     * Requests noise config 11 and battery info. With null device info, nothing is requested.
     */
    private fun getBatteryAndNoise(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?) {
        miEarphoneDeviceInfo ?: return
        IDeviceSetting.getInstance().updateDeviceConfig(miEarphoneDeviceInfo, 11)
        IDeviceSetting.getInstance().getElectricInfo(miEarphoneDeviceInfo)
    }

    //降噪类型切换
    fun noiseClick(type: Byte) {
        // The pending mode is stored before the model checks, so the config-12 observer can apply
        // it later.
        val deviceInfo = DeviceManager.getInstance().currentActiveDeviceModel?.deviceInfo ?: return
        mNoiseType = type
        //K75 K73 不检查
        if (isK75(deviceInfo.vendorId, deviceInfo.productId)) {
            setNoiseType(type)
            return
        }
        if (isK73(deviceInfo.vendorId, deviceInfo.productId)) {
            setNoiseType(type)
            return
        }
        // Other models ask for the wear state; the mode is applied when the type-12 config arrives
        // in the init observer.
        IDeviceSetting.getInstance().updateDeviceConfig(deviceInfo, 12)
    }

    /**
     * Nothing is sent if there is no active device or no function config. The callback only logs
     * whether a result came back; it does not rebuild the notification.
     */
    private fun setNoiseType(type: Byte) {
        val deviceInfo = DeviceManager.getInstance().currentActiveDeviceModel?.deviceInfo ?: return
        val functionConfig = IDeviceSetting.getInstance().getFunctionConfig(deviceInfo) ?: return
        functionConfig.updateNoise(deviceInfo, type, object : ICmdSendResult {
            override fun getResult(result: DeviceCmdResult<CommandBase>) {
                notifyLog("setNoiseType type=$type result=${result.result != null}")
            }

        })
    }
}
