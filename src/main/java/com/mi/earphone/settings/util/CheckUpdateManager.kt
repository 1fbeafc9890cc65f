/*
 * Checks the server for newer firmware for the active earphone or its USB dongle and, when an
 * update applies, shows one upgrade dialog that leads into CheckUpdateFragment. checkUpdate and
 * checkUpdateForUsb read the current device model from DeviceManager and send its model and
 * version to deviceSettingsRequest.checkUpdate with "prod". On success, the result goes to
 * showUpdateDialog or showUsbUpdateDialog, which check connection state and build the dialog
 * through createDialog. updateDialog is the shared state: only one dialog is held, and it is
 * cleared on any button click or by dismissDialog. Failures are only logged, and the callback is
 * not invoked then.
 */
package com.mi.earphone.settings.util

import android.content.Context
import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.R
import com.mi.earphone.settings.model.LatestVersion
import com.mi.earphone.settings.net.deviceSettingsRequest
import com.mi.earphone.settings.ui.update.CheckUpdateFragment
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.dialog.DialogCallback
import com.xiaomi.fitness.baseui.dialog.DialogParams
import com.xiaomi.fitness.common.log.Logger
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance is shared, so updateDialog, the flag and the 500 ms throttle apply across every
 * caller.
 */
@Singleton
class CheckUpdateManager @Inject constructor() {
    
    /**
     * Null when no dialog is held; the show methods check it so a second dialog is not stacked
     * over a visible one.
     */
    private var updateDialog: CommonDialog<DialogParams>? = null
    
    /**
     * When true, a dialog appears even if the server reports no update, and it is built in forced,
     * non-cancelable form; only dismissDialog resets it, and only while a dialog is visible.
     */
    var isUpdateBecauseDifferentVersion: Boolean = false
    
    private fun showUpdateDialog(
        context: Context,
        latestVersion: LatestVersion?
    ) {
        if (updateDialog?.isShowing == true) {
            return
        }
        //确认是耳机连接情况下，弹窗提醒升级，不显示绑定耳机情况下异常升级提示
        val deviceModel = DeviceManager.getInstance().currentActiveDeviceModel
        if (deviceModel == null || !deviceModel.isDeviceConnected) {
            return
        }
        // Showing needs supportFragmentManager, so any other context drops the dialog silently.
        if (context !is FragmentActivity) return
        
        createDialog(context, latestVersion)
        updateDialog?.show(context.supportFragmentManager, "")
    }
    
    private fun showUsbUpdateDialog(
        context: Context,
        latestVersion: LatestVersion?,
        deviceType: Int
    ) {
        // Unlike the earphone path, a null result shows nothing here.
        latestVersion ?: return
        if (updateDialog?.isShowing == true) {
            return
        }
        
        val deviceModel = DeviceManager.getInstance().currentActiveDeviceModel ?: return
        // A null deviceInfo counts as not connected over USB.
        if (deviceModel.deviceInfo?.isUsbConnected() != true) {
            return
        }
        
        if (context !is FragmentActivity) return
        
        createDialog(context, latestVersion, deviceType)
        updateDialog?.show(context.supportFragmentManager, "")
    }
    
    /**
     * Returns without a request or callback when the context, device model or firmware version is
     * missing, or when the call is throttled.
     */
    fun checkUpdate(context: Context?, callBack: ((Boolean) -> Unit)? = null) {
        context ?: return
        val deviceModel = DeviceManager.getInstance().currentActiveDeviceModel
        Logger.i("DeviceSettingsViewModel", "checkUpdate ${deviceModel?.deviceInfo}")
        deviceModel ?: return
        val deviceInfo = deviceModel.deviceInfo
        val versionName = deviceInfo?.versionName ?: return
        val model = deviceModel.model
        
        Logger.i("DeviceSettingsViewModel", "checkUpdate versionName=$versionName,model=$model")
        
        val currentTime = System.currentTimeMillis()
        // Calls within 500 ms of the last accepted one are ignored: last at 10000, a call at 10400
        // gives 400 and returns, while 10500 proceeds and becomes the new mark. The first call
        // passes because lastCheckedTime starts at 0.
        if (currentTime - lastCheckedTime < 500L) {
            Logger.i("DeviceSettingsViewModel", "checkUpdate too frequently")
            return
        }
        lastCheckedTime = currentTime
        
        // Runs before the request, so if a dialog is visible the flag is reset to false here, even
        // if a caller set it just before this call.
        dismissDialog()
        
        deviceSettingsRequest.checkUpdate(
            model,
            versionName,
            "prod",
            onSuccess = {
                Logger.i("DeviceSettingsViewModel", "$isUpdateBecauseDifferentVersion,checkUpdate success $it")
                val needUpdate = it.isNeedUpdate()
                if (needUpdate || isUpdateBecauseDifferentVersion) {
                    // The callback receives the server's needUpdate, not whether a dialog was
                    // shown; with the flag true, a dialog can show while the callback receives
                    // false.
                    showUpdateDialog(context, it)
                }
                callBack?.invoke(needUpdate)
            },
            onFail = {
                Logger.i("DeviceSettingsViewModel", "checkUpdate failed $it")
            }
        )
    }
    
    /**
     * Has no throttle and no pre-dismiss; with isShowDialog false, callers only learn whether the
     * dongle needs updating.
     */
    fun checkUpdateForUsb(
        isShowDialog: Boolean,
        context: Context,
        callBack: ((Boolean) -> Unit)? = null
    ) {
        val deviceModel = DeviceManager.getInstance().currentActiveDeviceModel ?: return
        val deviceInfo = deviceModel.deviceInfo ?: return
        val usbVersionName = deviceInfo.usbVersionName ?: return
        val usbModel = deviceModel.usbModel
        
        deviceSettingsRequest.checkUpdate(
            usbModel,
            usbVersionName,
            "prod",
            onSuccess = {
                Logger.i("DeviceSettingsViewModel", "checkUpdateForUsb success $it")
                val dongleNeedUpdate = it.isDongleNeedUpdate()
                if (dongleNeedUpdate && isShowDialog) {
                    // The deviceType given here is passed on unchanged to CheckUpdateFragment; the
                    // earphone path uses createDialog's default of 1.
                    showUsbUpdateDialog(context, it, 3)
                }
                callBack?.invoke(dongleNeedUpdate)
            },
            onFail = {
                Logger.i("DeviceSettingsViewModel", "checkUpdateForUsb failed $it")
            }
        )
    }
    
    fun dismissDialog() {
        // Checks the inner dialog, so a held but hidden dialog keeps updateDialog and the flag
        // unchanged.
        if (updateDialog?.dialog?.isShowing == true) {
            updateDialog?.dialog?.dismiss()
            updateDialog = null
            //恢复
            isUpdateBecauseDifferentVersion = false
        }
    }
    
    /**
     * Time of the last accepted checkUpdate in milliseconds.
     */
    private var lastCheckedTime = 0L
    
    private fun createDialog(
        context: Context,
        latestVersion: LatestVersion?,
        deviceType: Int = 1
    ) {
        updateDialog = CommonDialog.DialogBuilder("commonDialog")
            .setDialogTitle(R.string.device_settings_find_fw_new_version)
            
            .apply {
                if (latestVersion?.changeLog?.isNotEmpty() == true) {
                    setDialogDescriptionString(DialogParams.DialogDescriptionString(latestVersion.changeLog))
                }
            }
            .apply {
                // Forced mode shows only a neutral upgrade button and blocks cancel by touch
                // outside and by back press; otherwise the user gets cancel and upgrade.
                if (latestVersion?.force == true || isUpdateBecauseDifferentVersion) {
                    setNeutralText(R.string.device_settings_upgrade)
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                    setCanceledOnBackPressed(false)
                } else {
                    setNegativeText(R.string.cancel)
                        .setPositiveText(R.string.device_settings_upgrade)
                }
            }
            .create()
            .addDialogCallback(object : DialogCallback() {
                override fun onDialogClick(dialogName: String?, dialog: DialogInterface?, which: Int) {
                    super.onDialogClick(dialogName, dialog, which)
                    // Positive and neutral both open CheckUpdateFragment, using the flag's value
                    // at click time; every branch clears updateDialog so a later check can show
                    // again.
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE,
                        DialogInterface.BUTTON_NEUTRAL -> {
                            dialog?.dismiss()
                            CheckUpdateFragment.start(context, latestVersion, deviceType, isUpdateBecauseDifferentVersion)
                            updateDialog = null
                        }
                        DialogInterface.BUTTON_NEGATIVE -> {
                            dialog?.dismiss()
                            updateDialog = null
                        }
                        else -> updateDialog = null
                    }
                }
            })
    }
    
    companion object {
        const val ERROR_DISCONNECT = 16
        const val ERROR_BOX_CLOSE = 17
        const val ERROR_NO_DEVICE = 18
        const val ERROR_SINGLE_DEVICE = 19
        const val ERROR_MULTI_CONNECT = 21
        const val ERROR_RECORD_FILE = 23
        const val ERROR_RECORDING = 24
        const val ERROR_AUDIO_PLAYING = 25
        const val ERROR_CALLING = 26
    }
}
