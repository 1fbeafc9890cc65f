/*
 * Backs a gesture sub-settings screen for the currently active earphone. It reads the gesture
 * function's JSON extraInfo from the device model to build the list of press actions and to decide
 * whether noise options are shown, and it sends configuration commands through IDeviceSetting.
 * Every read and write goes through deviceModel, which is fixed when the view model is created,
 * and through functionId, which picks both the title and the key id and action that setGesture
 * sends. Command results come back asynchronously through ICmdSendResult. Gesture results go to
 * resultCallBack, which the screen must set beforehand, and a successful noise update triggers
 * loadNoiseStatus to refresh the state.
 */
package com.mi.earphone.settings.ui.gesture

import android.os.Bundle
import com.google.gson.Gson
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.setting.ICmdSendResult
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceCmdResult
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.R
import com.mi.earphone.settings.model.GestureAction
import com.mi.earphone.settings.util.disConnectToast
import com.mi.earphone.settings.util.responseFaileToast
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.fitness.baseui.AbsViewModel
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.log.Logger

class GestureSecondaryViewModel : AbsViewModel() {

    val deviceModel = DeviceManager.getInstance().currentActiveDeviceModel
    var functionId = 4014 //4014 长按自定义功能
    /**
     * Receives the gesture type that was sent and whether the device returned a result; while it
     * is null, gesture results are dropped.
     */
    var resultCallBack : ((type:Int,result:Boolean) ->Unit)? =null

    /**
     * Parses extraInfo into GestureAction with Gson and converts each click_action entry to Int.
     * It returns an empty list when there is no device or function entry or the parse fails, and a
     * partial list if a conversion throws partway through.
     */
    fun getPressType(): List<Int> {
        val pressList = mutableListOf<Int>()
        deviceModel?.getDeviceFunction(functionId)?.let {
            try {
                val gestureAction = Gson().fromJson(it.extraInfo, GestureAction::class.java)
                gestureAction.click_action.forEach {
                    pressList.add(it.toInt())
                }
            } catch (e: Exception) {
                Logger.e(TAG, "getLongPressType exception ${e.message}")
                e.printStackTrace()
            }
        }
        return pressList
    }

    /**
     * Only functionId 4014 maps to a string resource; any other id yields an empty title.
     */
    val title: String
        get() {
            return when (functionId) {
                4014 -> {
                    getString(R.string.device_settings_long_press_mbf_two_seconds)
                }
                else -> {
                    ""
                }
            }
        }

    /**
     * True only when noise_ctrl has more than two entries: three entries show the selector, two do
     * not. Any missing data or parse failure falls back to false.
     */
    fun hasShowNoiseSelectUi() :Boolean{
        deviceModel?.getDeviceFunction(functionId)?.let {
            try {
                val gestureAction = Gson().fromJson(it.extraInfo, GestureAction::class.java)
                return gestureAction.noise_ctrl.size >2
            } catch (e: Exception) {
                Logger.e(TAG, "getLongPressType exception ${e.message}")
                e.printStackTrace()
            }
        }
        return false
    }

    fun isDeviceConnected(): Boolean {
        return deviceModel?.isDeviceConnected == true
    }


    override fun attach(savedInstanceState: Bundle?) {

    }

    /**
     * Asks the SDK to refresh config items 80 and 10 for the active device; while disconnected it
     * returns without sending a request.
     */
    fun loadData() {
        if (!isDeviceConnected()) {
            return
        }

        val iDeviceSetting = IDeviceSetting.getInstance()

        iDeviceSetting.updateDeviceConfig(
            deviceModel?.deviceInfo,
            *intArrayOf(80, 10)
        )
    }

    /**
     * Refreshes only config item 10; updateNoiseStatus also calls it after a successful write so
     * the state is reloaded.
     */
    fun loadNoiseStatus() {
        if (!isDeviceConnected()) {
            return
        }

        val iDeviceSetting = IDeviceSetting.getInstance()

        iDeviceSetting.updateDeviceConfig(
            deviceModel?.deviceInfo,
            *intArrayOf(10)
        )
    }


    /**
     * Maps functionId to a key id and action, then sends type as the third byte. For 4014 that is
     * key 1, action 4 and the given type. When disconnected it shows a toast and sends nothing.
     */
    fun setGesture(type: Int){
        if (!isDeviceConnected()) {
            disConnectToast()
            return
        }
        var mKeyId: Int = -1
        var mKeyAction: Int = -1
        when(functionId) {
            4014 -> {
                mKeyId = 1
                mKeyAction = 4
            }
            else -> {
            }
        }
        // Any functionId other than 4014 leaves mKeyId at -1, so no command is sent.
        if (mKeyId < 0) {
            return
        }

        deviceModel?.deviceInfo?.let {
            val iDeviceSetting = IDeviceSetting.getInstance()
            // If the SDK returns no function config, the safe call skips the command and
            // resultCallBack is never invoked.
            val rcspCommonFunction = iDeviceSetting.getFunctionConfig(it)
            // the two trailing byte parameters keep their defaults
            rcspCommonFunction?.setBoneConductionGesture(it, mKeyId.toByte(), mKeyAction.toByte(), type.toByte()
                , callback = object :ICmdSendResult{
                    override fun getResult(result: DeviceCmdResult<CommandBase>) {
                        // A non-null result payload counts as success, and the requested type is
                        // passed back together with that flag.
                        resultCallBack?.invoke(type,result.result != null)
                    }
                })
        }
    }

    /**
     * Sends the three mode flags plus a fixed true argument. It does not check the connection
     * first, unlike setGesture.
     */
    fun updateNoiseStatus(
        isNoiseMode: Boolean,
        isTransparentNode: Boolean,
        isCloseMode: Boolean
    ){
        deviceModel?.deviceInfo?.let {
            val iDeviceSetting = IDeviceSetting.getInstance()
            val rcspCommonFunction = iDeviceSetting.getFunctionConfig(it)
            rcspCommonFunction?.updateNoiseStatus(
                it,
                isNoiseMode,
                isTransparentNode,
                isCloseMode, true, object : ICmdSendResult {
                    override fun getResult(result: DeviceCmdResult<CommandBase>) {
                        // On success it re-reads noise status from the device; on failure it only
                        // shows a toast, with no retry.
                        if (result.result != null) {
                            loadNoiseStatus()
                        } else {
                            responseFaileToast()
                        }
                    }
                })
        }

    }
    companion object {
        const val TAG = "GestureSecondaryPage"
    }
}
