/*
 * Reads posted status-bar notifications and hands them to a speech rule helper so they are spoken
 * on the connected earphone, but only while the screen is treated as off and no call audio is
 * active. The service keeps several pieces of state in step. A screen broadcast receiver sets the
 * display flag, a headset profile proxy answers the in-call check, and bus observers copy device
 * config into the speech on/off preference. A speech listener tells the device when speaking
 * starts and ends. Everything set up in onCreate is torn down in onDestroy.
 */
package com.mi.earphone.settings.service

import android.annotation.SuppressLint
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification

import androidx.annotation.RequiresApi
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ServiceLifecycleDispatcher

import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.setting.ICmdSendResult
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceCmdResult
import com.mi.earphone.bluetoothsdk.setting.bean.GetDeviceConfigInfo
import com.mi.earphone.bluetoothsdk.setting.lab.BaseCommonDeviceConfig
import com.mi.earphone.bluetoothsdk.util.isBluetoothPermissionGrantedForS
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.broadcastreceiver.BtDisconnectedReceiver
import com.mi.earphone.settings.ui.notificationtts.NotificationTTSManager
import com.mi.earphone.settings.util.MediaRouterHelper
import com.mi.earphone.settings.util.NotificationTTSPreference
import com.mi.earphone.settings.util.NotifyRuleHelper
import com.mi.earphone.speech.sdk.HexaSpeechSDK
import com.mi.earphone.speech.sdk.ISpeakStatusListener
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.log.Logger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext

/**
 * Acting as a LifecycleOwner lets lifecycle-aware code bind to this service; the dispatcher calls
 * in onCreate and onDestroy drive that lifecycle.
 */
class NotifyService : NotificationListenerService(), LifecycleOwner {
    /**
     * The dispatcher only works if its pre-super hooks run before super.onCreate and
     * super.onDestroy, which is the order used below.
     */
    private val dispatcher = ServiceLifecycleDispatcher(this)
    override val lifecycle: Lifecycle
        get() = dispatcher.lifecycle

    private var mediaRouterHelper = MediaRouterHelper()

    /**
     * Last notification that was spoken or skipped for a missing connection or a closed switch. It
     * lets a repost with the same key and postTime be ignored.
     */
    private var preSbn: StatusBarNotification? = null

    private var btDisconnectedReceiver = BtDisconnectedReceiver()

    companion object {
        const val TAG = "Notification.Service"
    }

    /**
     * It is created on the first notification and runs on one dedicated thread, so notifications
     * are handled one at a time in arrival order and preSbn is only touched from that thread.
     */
    @OptIn(DelicateCoroutinesApi::class, ObsoleteCoroutinesApi::class)
    private val serviceScope by lazy {
        CoroutineScope(newSingleThreadContext("NotifyThread"))
    }

    /**
     * Filled in asynchronously once getProfileProxy's request connects; it stays null if Bluetooth
     * was off in onCreate, and then isCalling always returns false.
     */
    private var mBluetoothHfp: BluetoothHeadset? = null
    private val mBluetoothHfpListener: BluetoothProfile.ServiceListener =
        object : BluetoothProfile.ServiceListener {
            override fun onServiceConnected(profile: Int, proxy: BluetoothProfile?) {
                mBluetoothHfp = proxy as? BluetoothHeadset
            }

            override fun onServiceDisconnected(profile: Int) {
                this@NotifyService.closeProfileProxy()
            }
        }

    /**
     * When the active device changes and is connected, it asks the device to refresh config 96.
     * The reply arrives on the config bus and is handled by interruptionListener.
     */
    private val deviceModelListener = Observer<DeviceModel> {
        Logger.i(TAG, "device mode observer")
        if (getCurDevice()?.isDeviceConnected == true) {
            IDeviceSetting.getInstance().updateDeviceConfig(
                getCurDevice()?.deviceInfo,
                *intArrayOf(
                    96,
                )
            )
        }
    }

    /**
     * It handles each config update from the bus. Config 100 with mode 0 stops current speech.
     * Config 96 sets the speech preference, so mode 1 gives true and any other mode gives false.
     */
    private val interruptionListener = Observer<GetDeviceConfigInfo> {
        val interruption = it.getConfigByType(100)
        if (interruption is BaseCommonDeviceConfig) {
            var mode = interruption.mode
            Logger.i(TAG, "VOICE_BROADCAST_INTERRUPTION mode is $mode")
            if (mode == 0) {
                Logger.i(TAG, "收到-> 中断播报Done")
                HexaSpeechSDK.stop()
            }
        }

        val switchConfig = it.getConfigByType(96)
        if (switchConfig is BaseCommonDeviceConfig) {
            val voiceSwitch = switchConfig.mode == 1
            Logger.i(TAG, "VOICE_BROADCAST_SWITCH switch $voiceSwitch")
            NotificationTTSPreference.SWITCH_NOTIFICATION = voiceSwitch
        }

        // A failed response that still lists 96 forces the preference off, so speech does not
        // continue on a state the device never confirmed.
        if (!it.isSuccess() && it.getConfigs()?.contains(96) == true) {
            Logger.i(TAG, "VOICE_BROADCAST_SWITCH error")
            NotificationTTSPreference.SWITCH_NOTIFICATION = false
        }
    }

    /**
     * Both bus observers use observeForever because a service has no UI lifecycle to scope them
     * to, so onDestroy must remove them by the same instances.
     */
    private fun initEventBusObserver() {
        LiveDataBus.get().with(
            "OnDeviceInfoChange",
            GetDeviceConfigInfo::class.java
        ).observeForever(interruptionListener)
        LiveDataBus.get().with("device_model", DeviceModel::class.java).observeForever(
            deviceModelListener
        )
        // It reports speech state to the device through function 95: mode 0 when a round of speech
        // first starts and mode 1 when all queued speech is done. The results are only logged.
        HexaSpeechSDK.setSpeakListener(object: ISpeakStatusListener {
            override fun onFirstStart() {
                Logger.i(TAG, "TTS_SPEAKER_STATUS=====当前播报首次开始，开始播报，下发开始标记")
                getCurDevice()?.deviceInfo?.let { device ->
                    IDeviceSetting.getInstance()
                        .getFunctionConfig(device)
                        ?.setSelectedMode(
                            device,
                            0,
                            95,
                            object : ICmdSendResult {
                                override fun getResult(result: DeviceCmdResult<CommandBase>) {
                                    Logger.i(TAG, "下发首次开始 result : ${result.result != null}")
                                }

                            })
                }
            }

            override fun onAllDone() {
                Logger.i(TAG, "TTS_SPEAKER_STATUS=====当前播报全部结束，结束播报，下发结束标记")
                getCurDevice()?.deviceInfo?.let { device ->
                    IDeviceSetting.getInstance()
                        .getFunctionConfig(device)
                        ?.setSelectedMode(
                            device,
                            1,
                            95,
                            object : ICmdSendResult {
                                override fun getResult(result: DeviceCmdResult<CommandBase>) {
                                    Logger.i(TAG, "下发全部结束 result : ${result.result != null}")
                                }

                            })
                }
            }
        })
    }

    /**
     * Every check reads the current active device fresh each time, so a device switch is seen at
     * once.
     */
    private fun getCurDevice(): DeviceModel? {
        return DeviceManager.getInstance().currentActiveDeviceModel
    }

    private fun try2RebindService() {
        val pm = this.packageManager
        pm.setComponentEnabledSetting(
            ComponentName(this, NotifyService::class.java),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        pm.setComponentEnabledSetting(
            ComponentName(this, NotifyService::class.java),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    /**
     * It closes the headset proxy only if one was obtained, then clears it so a second call does
     * nothing.
     */
    fun closeProfileProxy() {
        val adapter = (this@NotifyService.application.getSystemService(
            Context.BLUETOOTH_SERVICE
        ) as? android.bluetooth.BluetoothManager)?.adapter
        if (null != mBluetoothHfp) {
            adapter?.closeProfileProxy(BluetoothProfile.HEADSET, mBluetoothHfp)
            mBluetoothHfp = null
        }
    }

    /**
     * The headset proxy is requested only when an adapter exists and is enabled. The reply comes
     * later through mBluetoothHfpListener.
     */
    fun getProfileProxy() {
        val adapter = (this@NotifyService.application.getSystemService(
            Context.BLUETOOTH_SERVICE
        ) as? android.bluetooth.BluetoothManager)?.adapter
        if (null != adapter && adapter.isEnabled) {
            adapter.getProfileProxy(
                com.xiaomi.fitness.common.extensions.application, mBluetoothHfpListener,
                BluetoothProfile.HEADSET
            )
        }
    }

    /**
     * It returns true only with Bluetooth permission, a current device with a resolved Bluetooth
     * device, and a headset proxy reporting audio connected to it. Any missing piece gives false,
     * so the notification is still spoken.
     */
    fun isCalling(): Boolean {
        if (!isBluetoothPermissionGrantedForS()) {
            return false
        }
        val curBdDevice =
            getCurDevice()?.deviceInfo?.mBluetoothDeviceExt?.deviceByChannel ?: return false
        return mBluetoothHfp?.isAudioConnected(curBdDevice) == true
    }

    /**
     * The order matters here. Speech is set up before the observers that can stop it or report on
     * it, and the profile proxy is requested last.
     */
    @SuppressLint("MissingPermission")
    override fun onCreate() {
        dispatcher.onServicePreSuperOnCreate()
        super.onCreate()
        HexaSpeechSDK.initSpeechSynthesis(this)
        Logger.i(TAG, "NotifySerivce onCreate()")
        mediaRouterHelper.addCallback()
        btDisconnectedReceiver.register(this)

        //监听事件初始化
        initEventBusObserver()

        //初始化监听亮灭屏
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_USER_PRESENT)
        // Only unlocking sets the display flag to true; SCREEN_ON alone just logs. A lit but still
        // locked screen therefore keeps counting as off, and notifications are still spoken.
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                when (intent?.action) {
                    Intent.ACTION_SCREEN_OFF -> {
                        Logger.d(TAG, "Screen OFF (Locked)")
                        isDisplayOn = false
                    }

                    Intent.ACTION_SCREEN_ON -> {
                        Logger.d(TAG, "Screen ON (Still Locked?)")
                    }
                    Intent.ACTION_USER_PRESENT -> { // Keyguard is dismissed
                        Logger.d(TAG, "User Present (Unlocked)")
                        isDisplayOn = true
                        // Unlocking cuts off any speech already in progress, in line with speaking
                        // only while the screen is off.
                        if(HexaSpeechSDK.isSpeaking()) {
                            //解锁屏时，停止播报
                            HexaSpeechSDK.stop()
                        }
                    }
                }
            }
        }
        registerReceiver(broadcastReceiver, filter)

        getProfileProxy()
    }

    override fun onListenerConnected() {
        super.onListenerConnected()
        Logger.i(TAG, "NotifyService 系统连接服务成功")
    }

    /**
     * Asking for a rebind right after the system disconnects the listener tries to get
     * notifications flowing again without user action.
     */
    override fun onListenerDisconnected() {
        super.onListenerDisconnected()
        Logger.i(TAG, "NotifyService 系统断开服务成功")
        requestRebind(ComponentName(this, NotifyService::class.java));
    }

    /**
     * It starts false, so until the first unlock broadcast after creation the screen is treated as
     * off and notifications may be spoken.
     */
    private var isDisplayOn = false
    private var broadcastReceiver: BroadcastReceiver? = null

    /**
     * The work is moved onto the single-thread scope so speech dispatch and the Bluetooth checks
     * do not run on the caller's thread.
     */
    override fun onNotificationPosted(
        sbn: StatusBarNotification,
        rankingMap: RankingMap
    ) {
        serviceScope.launch {
            // A notification counts as a duplicate only when both key and postTime match the
            // previous one. An update to the same key with a new postTime is treated as new.
            val isSame = (preSbn?.key == sbn.key && null != preSbn && preSbn?.postTime == sbn.postTime)
            // Non-clearable notifications, such as ongoing ones, are never spoken.
            if (!sbn.isClearable || isSame) {
                return@launch
            }
            Logger.i(TAG, "onNotificationPosted " + sbn.key + " " + sbn.postTime)

            //只有灭屏时才播报
            if (!isDisplayOn && getCurDevice()?.isDeviceConnected == true && NotificationTTSManager.isNotificationOpen()) {
                // A call returns before preSbn is set, so the same notification posted again after
                // the call can still be spoken.
                if (isCalling()) {
                    Logger.i(TAG, "通话中，不播报")
                    return@launch
                }
                NotifyRuleHelper.dispatchNotify(this@NotifyService, sbn)
                preSbn = sbn
            } else if (!isDisplayOn) {
                Logger.i(
                    TAG,
                    "NotificationPosted Fail Reason: connect is :${getCurDevice()?.isDeviceConnected == true} notify switch : ${NotificationTTSManager.isNotificationOpen()}"
                )
                // The notification is recorded even though it was not spoken. An identical repost
                // is then dropped instead of logging the failure again.
                preSbn = sbn
            } else {
                // With the screen on, preSbn is left unchanged.
                Logger.i(TAG, "亮屏不播报")
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY
    }

    /**
     * Teardown mirrors onCreate: speech, the headset proxy, the media router callback, both
     * receivers and the bus observers are released.
     */
    override fun onDestroy() {

        dispatcher.onServicePreSuperOnDestroy()
        super.onDestroy()
        HexaSpeechSDK.release()
        closeProfileProxy()
        mediaRouterHelper.removeCallback()
        btDisconnectedReceiver.unregister(this)
        LiveDataBus.get().with(
            "OnDeviceInfoChange",
            GetDeviceConfigInfo::class.java
        ).removeObserver(interruptionListener)
        LiveDataBus.get().with("device_model", DeviceModel::class.java).removeObserver(
            deviceModelListener
        )
        // Cancelling the scope stops any notification still being handled.
        serviceScope.cancel()
        broadcastReceiver?.let {
            unregisterReceiver(it)
        }
        Logger.i(TAG, "NotifySerivce onDestroy()")
    }

}
