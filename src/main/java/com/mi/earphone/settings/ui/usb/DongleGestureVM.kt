/*
 * Backs a dongle gesture settings screen. attach() caches the active device model, and every other
 * method reads that cache, so attach() must run first. The function-id getters supply the allowed
 * action codes for each gesture, and getPopupList turns those codes into labels. clickOperation
 * sends the chosen action to the device settings layer and handles the reply in a callback. A
 * non-null result stores the byte in dongleConfigClickSet and posts true to statusLiveData; a null
 * result posts false.
 */
package com.mi.earphone.settings.ui.usb

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.setting.ICmdSendResult
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceCmdResult
import com.mi.earphone.bluetoothsdk.setting.function.DongleConfigGesture
import com.mi.earphone.device.manager.export.DeviceFunctionWrapper
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.R
import com.mi.earphone.settings.model.GestureAction
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.fitness.baseui.AbsViewModel
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ToastUtil

class DongleGestureVM : AbsViewModel() {

    /**
     * Null until attach() runs, and it is only assigned there, so it is not refreshed if the
     * active device changes later.
     */
    private var currentDeviceModel: DeviceModel? = null

    var statusLiveData = MutableLiveData<Boolean>()

    companion object{
        const val TAG = "DongleGestureVM"
    }



    override fun attach(savedInstanceState: Bundle?) {
        currentDeviceModel = DeviceManager.getInstance().currentActiveDeviceModel
    }

    fun initData() {
        // The device info is null if attach() has not cached a model; 83 is spread as the single
        // vararg key, followed by 0.
        IDeviceSetting.getInstance()
            .updateDeviceConfig(
                currentDeviceModel?.deviceInfo,
                *intArrayOf(83),
                0
            )
    }

    fun clickOperation(clickType: Int, value: Int) {
        // If the model or device info is missing, or USB is reported disconnected, this shows a
        // toast and sends nothing.
        if (currentDeviceModel == null || currentDeviceModel?.deviceInfo == null
            || currentDeviceModel?.deviceInfo?.isUsbConnected() == false
        ) {
            disConnectToast()
            return
        }
        // Re-reads the mutable property into a local so the non-null value can be smart-cast.
        val deviceInfo = currentDeviceModel?.deviceInfo ?: return

        // If getFunctionConfig returns null, nothing is sent and statusLiveData is left untouched.
        IDeviceSetting.getInstance().getFunctionConfig(deviceInfo)
            ?.setDongleGesture(deviceInfo, clickType, value, object : ICmdSendResult {
                override fun getResult(stringDeviceCmdResult: DeviceCmdResult<CommandBase>) {
                    // For example, clickType 1 with value 2 and a non-null result calls
                    // setDoubleSet(2) and then posts true. Any clickType other than 0, 1 or 3 only
                    // posts the status.
                    if (stringDeviceCmdResult.result != null) {
                        when (clickType) {
                            0 -> {
                                // The value is narrowed to a byte, and it is stored only when
                                // dongleConfigClickSet has been assigned.
                                dongleConfigClickSet?.setOnceSet(value.toByte())
                                // 单击
                            }
                            1 -> {
                                dongleConfigClickSet?.setDoubleSet(value.toByte())
                                // 双击
                            }
                            3 -> {
                                // 长按
                                dongleConfigClickSet?.setLongPressSet(value.toByte())
                            }
                        }
                        statusLiveData.value = true
                    }else{
                        statusLiveData.value = false
                    }
                }
            })
    }


    /**
     * Keeps the input order and length, because unknown codes become empty strings. For example,
     * [0, 2, 5] gives [cancel label, play/pause label, ""].
     */
    fun getPopupList(clickGestures: List<Int>): List<String> {
        val clickList: MutableList<String> = ArrayList()
        for (clickDge in clickGestures) {
            clickList.add(getGestureStringFromConfig(clickDge))
        }
        return clickList
    }


    private fun disConnectToast(){
        ToastUtil.showToast(R.string.device_settings_device_not_connected)
    }

    fun isShowClick(): Boolean {
        // Returns false when no model is cached; the next two checks follow the same pattern.
        return currentDeviceModel?.hasFunction(7003) ?: false
    }

    fun isShowDoubleClick(): Boolean {
        return currentDeviceModel?.hasFunction(7004) ?: false
    }

    fun isShowPressClick(): Boolean {
        return currentDeviceModel?.hasFunction(7005) ?: false
    }

    /**
     * Parses extraInfo JSON into GestureAction and returns its click_action codes. A null wrapper
     * gives an empty list, and a parse failure is logged and also gives an empty list.
     */
    private fun getActionList(clickFunction: DeviceFunctionWrapper?): List<Int> {
        val actionList = ArrayList<Int>()
        clickFunction?.let {
            try{
                val gestureAction = Gson().fromJson(clickFunction.extraInfo,
                    GestureAction::class.java)
                actionList.addAll(gestureAction.click_action)
            }catch (e: Exception){
                Logger.e(TAG,
                    "getActionList id=${it.functionId} exception ${e.message}")
                e.printStackTrace()
            }
        }
        return actionList
    }

    fun getClickType(): List<Int> {
        return getActionList(currentDeviceModel?.getDeviceFunction(7003))
    }

    fun getDoubleClickType(): List<Int> {
        return getActionList(currentDeviceModel?.getDeviceFunction(7004))

    }

    fun getLongPressType(): List<Int> {
        return getActionList(currentDeviceModel?.getDeviceFunction(7005))
    }

    /**
     * Any code not listed here, such as 4, 5 or 6, maps to an empty string.
     */
    fun getGestureStringFromConfig(`object`: Int): String {
        return when (`object`) {
            0 -> getString(R.string.device_settings_click_cancle)

            1 -> getString(R.string.device_settings_dongle_one_touch_on_off_mic)

            2 -> getString(R.string.device_settings_dongle_play_or_pause)

            3 -> getString(R.string.device_settings_dongle_screenshot)

            8 -> getString(R.string.device_settings_dongle_submode_switch)

            7 -> getString(R.string.device_settings_dongle_bluetooth_switch)

            else -> ""
        }
    }

    /**
     * Assigned from outside this class; while it is null, the writes in clickOperation do nothing.
     */
    var dongleConfigClickSet: DongleConfigGesture? = null

}
