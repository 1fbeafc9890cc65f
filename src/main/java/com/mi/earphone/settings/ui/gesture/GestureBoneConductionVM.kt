/*
 * Backs a gesture settings screen for the active device. attach snapshots the device model, and
 * every later call reads that snapshot. The class reports which gesture slots the device supports,
 * parses each slot's selectable actions from the function's JSON extra info, and turns action
 * codes into labels. setGesture sends a touch-area and click-type byte pair over Bluetooth. On
 * reply it records the action in mCurrentGestureInfo and reports the outcome through
 * statusLiveData.
 */
package com.mi.earphone.settings.ui.gesture

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.di.getInstance as getBluetoothInstance
import com.mi.earphone.bluetoothsdk.setting.ICmdSendResult
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceCmdResult
import com.mi.earphone.device.manager.export.DeviceFunctionWrapper
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.settings.R
import com.mi.earphone.settings.model.GestureAction
import com.mi.earphone.settings.util.disConnectToast
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.fitness.baseui.AbsViewModel
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.log.Logger

class GestureBoneConductionVM : AbsViewModel() {
    /**
     * Stays null until attach runs. While it is null, the isShow checks are false, the config
     * getters are empty and setGesture reports a disconnect.
     */
    private var mCurrentDeviceModel: DeviceModel? = null
    /**
     * Assigned from outside this class. setGesture updates it only when it is non-null, so a write
     * can succeed on the device and leave no local record.
     */
    var mCurrentGestureInfo: CurrentGestureInfo? = null

    /**
     * Set to true for a non-null command result and false for a null one. No value is posted when
     * the device is disconnected or no function config is available.
     */
    var statusLiveData = MutableLiveData<Boolean>()

    companion object {
        const val TAG = "GestureBoneConductionVM"
    }

    override fun attach(savedInstanceState: Bundle?) {
        mCurrentDeviceModel = DeviceManager.getInstance().currentActiveDeviceModel
    }

    public fun loadData() {
        // Asks the Bluetooth SDK to refresh the device config for the single id 80. Without a
        // model, the device info passed is null.
        IDeviceSetting.getBluetoothInstance().updateDeviceConfig(mCurrentDeviceModel?.deviceInfo,
            *intArrayOf(80))
    }

    /**
     * Parses extraInfo as a GestureAction and converts each click_action entry to Int. A null
     * wrapper gives an empty list. A failure is logged and returns the entries added before it, so
     * the list can be partial.
     */
    private fun getActionList(deviceFunctionWrapper: DeviceFunctionWrapper?): List<Int> {
        val list = mutableListOf<Int>()
        if (deviceFunctionWrapper != null) {
            try {
                val action: GestureAction = Gson().fromJson(deviceFunctionWrapper.extraInfo, GestureAction::class.java)
                for (i in action.click_action) {
                    list.add(i.toInt())
                }
            } catch (e: Exception){
                Logger.e(TAG, "getActionList id=${deviceFunctionWrapper.functionId} exception ${e.message}")
                e.printStackTrace()
            }
        }
        return list
    }

    fun getGestureConfig(funcId: Int): List<Int> {
        return getActionList(mCurrentDeviceModel?.getDeviceFunction(funcId))
    }

    /**
     * A missing function, a missing flag or a parse error all give false.
     */
    fun hasSecondaryPage(funcId: Int): Boolean {
        val deviceFunctionWrapper = mCurrentDeviceModel?.getDeviceFunction(funcId)
        return if (deviceFunctionWrapper != null) {
            try {
                val action: GestureAction = Gson().fromJson(deviceFunctionWrapper.extraInfo, GestureAction::class.java)
                return action.hasSecondaryPage ?: false
            } catch (e: Exception) {
                Logger.e(TAG, "hasSecondaryPage id=$funcId exception ${e.message}")
                e.printStackTrace()
                false
            }
        } else {
            false
        }
    }

    fun setGesture(funcId: Int, action: Int) {
        // Runs before anything is sent. A disconnected or absent device shows the disconnect toast
        // and leaves statusLiveData unchanged.
        if(!isDeviceConnect()) {
            disConnectToast()
            return
        }
        var touchArea: Byte = -1
        var clickType: Byte = -1

        // For example, 4013 gives area 1 and type 3, while 4014 and 4015 share type 4 and differ
        // only by area. Ids outside these seven cases keep both bytes at -1.
        when(funcId) {
            4018 -> { //GESTURE_SINGLE
                touchArea = 1
                clickType = 1
            }

            4012 -> { //GESTURE_DOUBLE
                touchArea = 1
                clickType = 2
            }

            4013 -> { //GESTURE_TRIPLE
                touchArea = 1
                clickType = 3
            }

            4014 -> { //GESTURE_ADD
                touchArea = 1
                clickType = 4
            }

            4015 -> { //GESTURE_REDUCE
                touchArea = 3
                clickType = 4
            }

            4016 -> { //GESTURE_MFB_AND_REDUCE
                touchArea = 5
                clickType = 5
            }

            4017 -> { //GESTURE_ADD_AND_REDUCE
                touchArea = 6
                clickType = 5
            }
        }

        var deviceInfo = mCurrentDeviceModel?.deviceInfo
        if (deviceInfo != null) {
            // If no function config is returned, the safe call skips the send, so the callback and
            // statusLiveData never fire.
            IDeviceSetting.getBluetoothInstance().getFunctionConfig(deviceInfo)?.
            setBoneConductionGesture(deviceInfo, touchArea, clickType, action.toByte(), object : ICmdSendResult {
                            override fun getResult(cmdRes: DeviceCmdResult<CommandBase>) {
                                // Success stores the action in the field matching funcId before
                                // true is posted, so observers see the updated record.
                                if(cmdRes.result != null) {
                                    when(funcId) {
                                        4018 -> mCurrentGestureInfo?.onceMFB = action
                                        4012 -> mCurrentGestureInfo?.doubleMFB = action
                                        4013 -> mCurrentGestureInfo?.tripleMFB = action
                                        4014 -> mCurrentGestureInfo?.longPressMFB = action
                                        4015 -> mCurrentGestureInfo?.longPressReduce = action
                                        4016 -> mCurrentGestureInfo?.longPressMFBAndReduce = action
                                        4017 -> mCurrentGestureInfo?.longPressAddAndReduce = action
                                    }
                                    statusLiveData.value = true
                                } else {
                                    statusLiveData.value = false
                                }
                            }
                        })
        }
    }

    /**
     * Each isShow check tests support for one of the ids setGesture accepts.
     */
    fun isShowDoubleMFB(): Boolean {
        return mCurrentDeviceModel != null &&  mCurrentDeviceModel!!.hasFunction(4012)
    }

    fun isShowTripleMFB(): Boolean {
        return mCurrentDeviceModel != null &&  mCurrentDeviceModel!!.hasFunction(4013)
    }

    fun isShowOnceMFB(): Boolean {
        return mCurrentDeviceModel != null &&  mCurrentDeviceModel!!.hasFunction(4018)
    }

    fun isShowLongPressMFB(): Boolean {
        return mCurrentDeviceModel != null &&  mCurrentDeviceModel!!.hasFunction(4014)
    }

    fun isShowLongPressAddReduce(): Boolean {
        return mCurrentDeviceModel != null &&  mCurrentDeviceModel!!.hasFunction(4017)
    }

    fun isShowLongPressMFBReduce(): Boolean {
        return mCurrentDeviceModel != null &&  mCurrentDeviceModel!!.hasFunction(4016)
    }
    
    fun isShowLongPressReduce(): Boolean {
        return mCurrentDeviceModel != null &&  mCurrentDeviceModel!!.hasFunction(4015)
    }
   
    /**
     * Keeps input order and drops codes without a label. For example, [1, 7, 5] gives two strings,
     * because 7 is unmapped.
     */
    fun getPopupList(list: List<Int>): List<String> {
        val newList = mutableListOf<String>()
        list.forEach {
            var str = getStringFromConfig(it)
            if (str.isNotEmpty()) {
                newList.add(str)
            }
        }
        return newList
    }

    /**
     * Null or an unmapped code leaves id at 0 and returns an empty string, which getPopupList
     * skips.
     */
    fun getStringFromConfig(config: Int?): String {
        var id = 0
        when(config) {
            4 -> id = R.string.device_settings_last_song
            5 -> id = R.string.device_settings_next_song
            0 -> id = R.string.device_settings_click_cancle
            1 -> id = R.string.device_settings_play_or_pause
            11 -> id = R.string.device_settings_open_or_close_swim
            12 -> id = R.string.device_settings_play_mode
            13 -> id = R.string.device_settings_awake_voice_assistant
            14 -> id = R.string.device_settings_play_order_switch
            15 -> id = R.string.device_settings_noise_control
        }
        if (id != 0) {
            return getString(id)
        }
        return ""
    }

    private fun isDeviceConnect(): Boolean {
        return mCurrentDeviceModel != null && mCurrentDeviceModel!!.isDeviceConnected
    }
}
