/*
 * Backs a notification speech settings screen: it builds the list of launcher apps a user can
 * pick, tracks the speech speed, and sends the on/off switch and speed index to the active
 * earphone. The app list comes from querying launcher activities on an IO coroutine. Those apps
 * are split into top apps, already-saved apps and the rest, and the joined list is posted to
 * appList. Device writes go through the function config of currentDeviceModel, which attach must
 * fill first; without it the send methods return silently. Speed results flow back through
 * loadSpeedRate into currentSpeed and ttsSpeed, and playTestRateDes speaks a sample sentence.
 */
package com.mi.earphone.settings.ui.notificationtts

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.PowerManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.setting.ICmdSendResult
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceCmdResult
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.R
import com.mi.earphone.settings.model.AppInfo
import com.mi.earphone.settings.util.NotifyUtils
import com.mi.earphone.speech.sdk.HexaSpeechSDK
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.fitness.baseui.AbsViewModel
import com.xiaomi.fitness.common.extensions.add
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.fitness.common.utils.RomUtils
import com.xiaomi.phonenum.utils.d
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationTTSViewModel : AbsViewModel() {

    /**
     * Set in attach from the device manager's active device; until then it is null, so
     * isDeviceConnect is false and the device writes return early.
     */
    var currentDeviceModel: DeviceModel? = null

    private val _appList = MutableLiveData<List<AppInfo>>()
    val appList: MutableLiveData<List<AppInfo>>
        get() = _appList

    private val _ttsSpeed = MutableLiveData<String>()
    val ttsSpeed: MutableLiveData<String>
        get() = _ttsSpeed

    private val _notificationSwitch = MutableLiveData(false)
    val notificationSwitch: MutableLiveData<Boolean>
        get() = _notificationSwitch

    /**
     * Index into speedList, defaulting to 2, the third label; loadSpeedRate keeps it between 0 and
     * speedList.size - 1.
     */
    private var currentSpeed = 2

    /**
     * Labels are resolved once at construction, and currentSpeed indexes positions 0 to 4 of this
     * list.
     */
    private val speedList: List<String> = listOf(
        getString(R.string.device_settings_notification_tts_speech_speed_05x),
        getString(R.string.device_settings_notification_tts_speech_speed_075x),
        getString(R.string.device_settings_notification_tts_speech_speed_10x),
        getString(R.string.device_settings_notification_tts_speech_speed_15x),
        getString(R.string.device_settings_notification_tts_speech_speed_20x),
    )

    /**
     * Apps whose label contains any of these strings are left out of the selectable list, unless
     * they were already taken as top apps.
     */
    private val skipKeywords = listOf(
        getString(R.string.device_settings_notification_tts_speech_item_phone),
        getString(R.string.device_settings_notification_tts_speech_item_message),
        getString(R.string.device_settings_notification_tts_speech_item_message1)
    )

    /**
     * Top apps keyed by package name; each launcher query writes into it but nothing clears it, so
     * entries from earlier queries stay, and getSpeechTopList reads from it.
     */
    private val topAppSet = mutableMapOf<String, AppInfo>()

    /**
     * Returns (selected apps, other apps); top apps are collected into [topAppSet] instead.
     */
    private fun queryLauncherAppList(): Pair<List<AppInfo>, List<AppInfo>> {
        val appList = mutableListOf<AppInfo>()
        val saveAppList = mutableListOf<AppInfo>()
        try {
            // With no PackageManager available, both lists come back empty.
            val pm: PackageManager = AppUtil.getApp().packageManager ?: return Pair(saveAppList, appList)

            val mainIntent = Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_LAUNCHER)
            }
            val resolveInfoList = pm.queryIntentActivities(mainIntent, 0)
            val configPacketList = NotificationTTSManager.getNotifyPackageNameList()

            resolveInfoList.forEach { resolveInfo ->
                val packageName = resolveInfo.activityInfo.packageName ?: return@forEach
                val appName = resolveInfo.loadLabel(pm)?.toString() ?: return@forEach

                // This is a substring match: any package whose name contains a non-null top-list
                // entry is stored in topAppSet and skips every later filter.
                val isTopApp = NotifyUtils.DEFAULT_TOP_APP_LIST.any { it != null && packageName.contains(it) }
                if (isTopApp) {
                    topAppSet[packageName] = AppInfo(
                        packageName,
                        resolveInfo.activityInfo.applicationInfo.loadIcon(pm),
                        appName,
                        false
                    )
                    return@forEach
                }

                if (skipKeywords.any { appName.contains(it) }) {
                    return@forEach
                }
                // Messaging apps are excluded too, by exact package name.
                if (NotifyUtils.getMessagingApp().contains(packageName)) {
                    return@forEach
                }
                val icon: Drawable = resolveInfo.activityInfo.applicationInfo.loadIcon(pm)
                // Apps already in the saved notify list go into the first list, marked selected;
                // the rest go into the second list with AppInfo's default selection flag.
                val isSelected = configPacketList.firstOrNull { it == packageName } != null
                if (isSelected) {
                    saveAppList.add(AppInfo(packageName, icon, appName, true))
                } else {
                    appList.add(AppInfo(packageName, icon, appName))
                }
            }
            Logger.i(TAG, "appList = ${appList.size}")
            Logger.i(TAG, "saveList = ${saveAppList.size}")
        } catch (e: Exception) {
            Logger.e(TAG, e)
        }
        return Pair(saveAppList, appList)
    }

    private fun getSpeechTopList(): List<AppInfo> {
        // Walks the top list in its own order and keeps only entries whose exact package is a key
        // of topAppSet. A package that matched only by substring is not found here. Each found
        // AppInfo is updated in place with its saved selection.
        return NotifyUtils.DEFAULT_TOP_APP_LIST.mapNotNull { pkg ->
            if (pkg.isNullOrEmpty()) return@mapNotNull null
            topAppSet[pkg]?.apply {
                select = NotificationTTSManager.isAppSelected(pkg)
            }
        }
    }

    override fun attach(savedInstanceState: Bundle?) {
        currentDeviceModel = DeviceManager.getInstance().currentActiveDeviceModel
    }

    fun currentSelectedSpeedPosition(): Int {
        return currentSpeed
    }

    fun getNotifySpeechList(): List<AppInfo> {
        // The query must run before getSpeechTopList because it fills topAppSet; the result is top
        // apps, then saved apps sorted alphabetically, then the remaining apps sorted
        // alphabetically.
        val apps = queryLauncherAppList()
        val configPacketList = NotifyUtils.sortByAlphabetical(apps.first)
        val defaultList = NotifyUtils.sortByAlphabetical(apps.second)
        return getSpeechTopList().plus(configPacketList).plus(defaultList)
    }

    fun getPopList(): List<String> {
        return speedList
    }

    fun isBatteryOptimizationEnabled(): Boolean {
        // Returns true when the app is exempt from battery optimization, and false when the power
        // service is unavailable.
        val powerManager = AppUtil.getApp().getSystemService(Context.POWER_SERVICE) as PowerManager?
        val ignoringBatteryOptimizations = powerManager?.isIgnoringBatteryOptimizations(AppUtil.getApp().packageName) ?: false
        Logger.i(TAG, "powerManager ignoringBatteryOptimizations: $ignoringBatteryOptimizations")
        return ignoringBatteryOptimizations
    }

    fun isDeviceConnect(): Boolean {
        return currentDeviceModel?.isDeviceConnected == true
    }

    fun loadNotifyConfig() {
        val info = currentDeviceModel?.deviceInfo
        // Asks for config items 96 and 97 to be refreshed, the same codes the switch and speed
        // writes use; info may be null here.
        IDeviceSetting.getInstance().updateDeviceConfig(info, *intArrayOf(96))
        IDeviceSetting.getInstance().updateDeviceConfig(info, *intArrayOf(97))
    }

    fun loadNotifySpeechList() {
        // Package scanning and icon loading run off the main thread, and postValue hands the
        // result to observers.
        viewModelScope.launch(Dispatchers.IO) {
            val configPacketList = getNotifySpeechList()
            _appList.postValue(configPacketList.toMutableList())
        }
    }

    fun loadSpeedRate(rate: Int) {
        // Example: rate 3 shows the fourth label; rate 7 or -1 falls back to index 2 for display,
        // while NotificationTTSManager still receives the raw value.
        if (rate in 0..<speedList.size) {
            currentSpeed = rate
        } else {
            currentSpeed = 2
        }
        NotificationTTSManager.setSpeedRate(rate)
        _ttsSpeed.postValue(speedList[currentSpeed])
    }

    /**
     * 播放速度测试
     */
    fun playTestRateDes() {
        val hexaSpeechSDK = HexaSpeechSDK
        // Any speech still playing is stopped first, so the new sample replaces it instead of
        // overlapping.
        if (hexaSpeechSDK.isSpeaking()) {
            hexaSpeechSDK.stop()
        }
        hexaSpeechSDK.play(getString(R.string.device_settings_notification_tts_speech_speed_set_tip))
    }

    fun saveAppList(appList: List<AppInfo>) {
        val pkgList = appList.map { it.packageName }
        // On vivo ROMs, when the first chosen package is com.android.mms, com.android.mms.service
        // is added through the add extension before saving.
        if (RomUtils.isVivo() && pkgList.isNotEmpty() && pkgList.first() == "com.android.mms") {
            pkgList.add("com.android.mms.service")
        }
        NotificationTTSManager.save(pkgList)
    }

    fun setNotificationSwitch(enable: Boolean) {
        Logger.i(TAG, "给耳机下发设置开关为：$enable")
        // When enabling and d.c() is true, a whitespace-only string is played through the speech
        // SDK before the command is sent.
        if (enable && d.c()) {
            HexaSpeechSDK.play("   ")
        }
        val info = currentDeviceModel?.deviceInfo ?: return
        val functionConfig = IDeviceSetting.getInstance().getFunctionConfig(info) ?: return
        // Writes 1 or 0 under code 96. The callback counts a non-null result as success and
        // refreshes the device config whether or not the write succeeded.
        functionConfig.setSelectedMode(info, if (enable) 1 else 0, 96,
            object : ICmdSendResult {
                override fun getResult(result: DeviceCmdResult<CommandBase>) {
                    val isSuccess = result.result != null
                    Logger.i(TAG, "send2Device result: notification switch $enable Success? $isSuccess")
                    loadNotifyConfig()
                }
            })
    }

    fun setSpeedRate(rateIndex: Int) {
        Logger.i(TAG, "给耳机下发设置播报速度：$rateIndex")
        val info = currentDeviceModel?.deviceInfo ?: return
        val functionConfig = IDeviceSetting.getInstance().getFunctionConfig(info) ?: return
        // Sends the index under code 97. Only a successful write updates currentSpeed and
        // ttsSpeed, and a sample is spoken only when notification speech is on.
        functionConfig.setSelectedMode(info, rateIndex, 97, object : ICmdSendResult {
            override fun getResult(result: DeviceCmdResult<CommandBase>) {
                val isSuccess = result.result != null
                Logger.i(TAG, "send2Device result: speed rate $rateIndex Success? $isSuccess")
                if (isSuccess) {
                    loadSpeedRate(rateIndex)
                    if (NotificationTTSManager.isNotificationOpen()) playTestRateDes()
                }
            }
        })
    }

    companion object {
        internal const val TAG = "Notification.ViewModel"
    }

}
