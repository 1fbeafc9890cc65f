/*
 * Lets the user view and change which action each earphone gesture (double, triple, once and long
 * press) triggers on the left and right sides. The offered actions come from JSON in the active
 * device's function entries. Labels and analytics names are mapped from the integer action codes.
 * A change goes to the device through IDeviceSetting, and its callback posts a GestureStatus to
 * statusLiveData. On success the callback also copies the new value into deviceConfigClickSet.
 * That field and configNoiseMode are only read here, so callers must assign them before the mirror
 * updates or report() can carry settings.
 */
package com.mi.earphone.settings.ui.gesture

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.setting.ICmdSendResult
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceCmdResult
import com.mi.earphone.bluetoothsdk.setting.gesture.DeviceConfigClickSet
import com.mi.earphone.bluetoothsdk.setting.gesture.DeviceConfigNoiseModeChoose
import com.mi.earphone.bluetoothsdk.util.isM75A
import com.mi.earphone.device.manager.export.DeviceFunctionWrapper
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.R
import com.mi.earphone.settings.model.GestureAction
import com.mi.earphone.statistics.export.IOnetrack
import com.mi.earphone.statistics.export.getBaseReportParamsMap
import com.mi.earphone.statistics.export.getInstance
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.fitness.baseui.AbsViewModel
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.Miui

class GestureControlViewModel : AbsViewModel() {

    companion object {
        private const val TAG = "GestureControlViewModel"
    }

    /**
     * Read once when the ViewModel is built, so a later change of active device is not seen. When
     * null, every query returns an empty list or false and every gesture command is skipped.
     */
    val deviceModel: DeviceModel? = DeviceManager.getInstance().currentActiveDeviceModel

    /**
     * Local mirror of the current left and right gesture codes. While it is null, successful
     * commands update nothing locally and report() sends only the event name.
     */
    var deviceConfigClickSet: DeviceConfigClickSet? = null

    /**
     * Only consulted when an analytics value is built for action code 6. While it is null, that
     * value is the plain "noise_control".
     */
    var configNoiseMode: DeviceConfigNoiseModeChoose? = null


    /**
     * Receives exactly one GestureStatus per command whose callback fires. It uses the value
     * setter, so the ICmdSendResult callback must arrive on the main thread.
     */
    var statusLiveData = MutableLiveData<GestureStatus>()


    /**
     * Parses the function's extraInfo as GestureAction and keeps click_action in its original
     * order, dropping code 9 unless the ROM is HyperOS. For example, [1, 9, 6] on another ROM
     * gives [1, 6]. A null function gives an empty list, and an exception is logged while the
     * codes collected so far are returned.
     */
    private fun getActionList(function: DeviceFunctionWrapper?): MutableList<Int> {
        val configArrays: MutableList<Int> = mutableListOf()
        function?.let { func ->
            try {
                // return@forEach skips only the current code, not the rest of the list.
                Gson().fromJson(func.extraInfo, GestureAction::class.java).click_action.forEach {
                    // action 9 (quick photo) is only offered on HyperOS
                    if (it == 9 && !Miui.checkIsHyperOsRom()) return@forEach
                    configArrays.add(it)
                }
            } catch (e: Exception) {
                Logger.e(TAG, "getActionList id=${func.functionId} exception ${e.message}")
                e.printStackTrace()
            }
        }
        return configArrays
    }

    /**
     * Function 4001 is preferred and 4004 is the fallback. The presence of 4004 also switches
     * report() to the "press" keys.
     */
    fun getTwiceType(): MutableList<Int> {
        val function =
            deviceModel?.getDeviceFunction(4001) ?: deviceModel?.getDeviceFunction(4004)

        return getActionList(function)
    }

    /**
     * Uses the same fallback pattern as getTwiceType, with 4002 preferred over 4005.
     */
    fun getTripleType(): MutableList<Int> {
        val function =
            deviceModel?.getDeviceFunction(4002) ?: deviceModel?.getDeviceFunction(4005)

        return getActionList(function)
    }

    /**
     * Has no fallback function, so a device without 4003 gets an empty list.
     */
    fun getLongPressType(): MutableList<Int> {
        val function =
            deviceModel?.getDeviceFunction(4003)
        return getActionList(function)
    }

    /**
     * Reads function 4006, the same entry whose presence isShowOncePress checks.
     */
    fun getOnceType(): MutableList<Int> {
        val function =
            deviceModel?.getDeviceFunction(4006)

        return getActionList(function)
    }

    /**
     * Labels keep the order of the codes, and an unknown code becomes an empty string rather than
     * being dropped.
     */
    fun getLongPressList(): List<String> {
        return getPopupList(getLongPressType())
    }

    /**
     * Sends gesture code 1 with the chosen action for one side. The triple, long-press and once
     * methods follow the same flow with codes 2, 3 and 4. If deviceInfo or the function config is
     * null, no command is sent and no status is posted.
     */
    fun doubleClickOperation(selectedType: Int, isLeft: Boolean) {
        deviceModel?.deviceInfo?.let {
            IDeviceSetting.getInstance().getFunctionConfig(it)?.gestureClickSet(
                it, 1, selectedType,
                isLeft,
                object : ICmdSendResult {
                    override fun getResult(res: DeviceCmdResult<CommandBase>) {
                        // A non-null result counts as success. On failure the mirror is left
                        // unchanged, and the status carries the same gesture and action with
                        // isSuccess false.
                        if (res.result != null) {
                            deviceConfigClickSet?.also { config ->
                                if (isLeft) {
                                    // Only the tapped side changes; the other side is copied from
                                    // the mirror. For example, choosing 3 on the left while the
                                    // right holds 1 gives setDoubleSet(3, 1).
                                    config.setDoubleSet(
                                        selectedType.toByte(),
                                        deviceConfigClickSet?.getDoubleRight()?.toByte() ?: 0
                                    )
                                } else {
                                    config.setDoubleSet(
                                        deviceConfigClickSet?.getDoubleLeft()?.toByte() ?: 0,
                                        selectedType.toByte()
                                    )
                                }
                            }
                            statusLiveData.value = GestureStatus(
                                1,
                                selectedType,
                                isLeft,
                                true
                            )
                        } else {
                            statusLiveData.value = GestureStatus(
                                1,
                                selectedType,
                                isLeft,
                                false
                            )
                        }
                    }
                })
        }
    }

    /**
     * Same flow as doubleClickOperation, but with gesture code 2 and the three-press pair in the
     * mirror.
     */
    fun tripleClickOperation(selectedType: Int, isLeft: Boolean) {
        deviceModel?.deviceInfo?.let {
            IDeviceSetting.getInstance().getFunctionConfig(it)?.gestureClickSet(
                it, 2, selectedType,
                isLeft,
                object : ICmdSendResult {
                    override fun getResult(res: DeviceCmdResult<CommandBase>) {
                        if (res.result != null) {
                            deviceConfigClickSet?.also { config ->
                                if (isLeft) {
                                    // The left side takes the new value and the right keeps its
                                    // mirrored value.
                                    config.setThreeSet(
                                        selectedType.toByte(),
                                        deviceConfigClickSet?.getThreeRight()?.toByte() ?: 0
                                    )
                                } else {
                                    config.setThreeSet(
                                        deviceConfigClickSet?.getThreeLeft()?.toByte() ?: 0,
                                        selectedType.toByte()
                                    )
                                }
                            }
                            statusLiveData.value = GestureStatus(
                                2,
                                selectedType,
                                isLeft,
                                true
                            )
                        } else {
                            statusLiveData.value = GestureStatus(
                                2,
                                selectedType,
                                isLeft,
                                false
                            )
                        }
                    }
                })
        }
    }

    /**
     * Same flow, with gesture code 3 and the long-press pair in the mirror.
     */
    fun longPressClickOperation(selectedType: Int, isLeft: Boolean) {
        deviceModel?.deviceInfo?.let {
            IDeviceSetting.getInstance().getFunctionConfig(it)?.gestureClickSet(
                it, 3, selectedType,
                isLeft,
                object : ICmdSendResult {
                    override fun getResult(res: DeviceCmdResult<CommandBase>) {
                        if (res.result != null) {
                            deviceConfigClickSet?.also { config ->
                                if (isLeft) {
                                    // The left side takes the new value and the right keeps its
                                    // mirrored value.
                                    config.setLongPressSet(
                                        selectedType.toByte(),
                                        deviceConfigClickSet?.getLongPressRight()?.toByte() ?: 0
                                    )
                                } else {
                                    config.setLongPressSet(
                                        deviceConfigClickSet?.getLongPressLeft()?.toByte() ?: 0,
                                        selectedType.toByte()
                                    )
                                }
                            }
                            statusLiveData.value = GestureStatus(
                                3,
                                selectedType,
                                isLeft,
                                true
                            )
                        } else {
                            statusLiveData.value = GestureStatus(
                                3,
                                selectedType,
                                isLeft,
                                false
                            )
                        }
                    }
                })
        }
    }


    /**
     * Same flow, with gesture code 4 and the once pair in the mirror. Unlike the other three, it
     * also requests a config refresh on success.
     */
    fun onceClickOperation(selectedType: Int, isLeft: Boolean) {
        deviceModel?.deviceInfo?.let {
            IDeviceSetting.getInstance().getFunctionConfig(it)?.gestureClickSet(
                it, 4, selectedType,
                isLeft,
                object : ICmdSendResult {
                    override fun getResult(res: DeviceCmdResult<CommandBase>) {
                        if (res.result != null) {
                            deviceConfigClickSet?.also { config ->
                                if (isLeft) {
                                    config.setOnceSet(
                                        selectedType.toByte(),
                                        deviceConfigClickSet?.getOnceRight()?.toByte() ?: 0
                                    )
                                } else {
                                    config.setOnceSet(
                                        deviceConfigClickSet?.getOnceLeft()?.toByte() ?: 0,
                                        selectedType.toByte()
                                    )
                                }
                            }
                            // The refresh is requested before the success status is posted.
                            // Observers therefore see the status after the request has been
                            // issued, not after the new config has arrived.
                            loadData()
                            statusLiveData.value = GestureStatus(
                                4,
                                selectedType,
                                isLeft,
                                true
                            )
                        } else {
                            statusLiveData.value = GestureStatus(
                                4,
                                selectedType,
                                isLeft,
                                false
                            )
                        }
                    }

                })
        }
    }

    /**
     * M75A models always give "noise_control". Otherwise the enabled modes for the chosen side are
     * rendered with ArrayList.toString, for example "[noise_control_denoise, noise_control_off]".
     * When no mode is enabled, the result is "[]".
     */
    private fun getNoiseControlSelectValue(isLeft: Boolean): String {
        if (isLongPressPopup()) {
            return "noise_control"
        }
        return configNoiseMode?.let {
            val list = ArrayList<String>()
            if (isLeft) {
                if (it.isLeftNoise()) {
                    list.add("noise_control_denoise")
                }
                if (it.isLeftTransparent()) {
                    list.add("noise_control_transparent")
                }
                if (it.isLeftClose()) {
                    list.add("noise_control_off")
                }

            } else {
                if (it.isRightNoise()) {
                    list.add("noise_control_denoise")
                }
                if (it.isRightTransparent()) {
                    list.add("noise_control_transparent")
                }
                if (it.isRightClose()) {
                    list.add("noise_control_off")
                }
            }
            list.toString()
        } ?: "noise_control"
    }

    /**
     * Only codes 0 to 6 have analytics names, and every other code, including 8, 9 and 10, gives
     * "". isLeft matters only for code 6 and defaults to the right side.
     */
    private fun getOneTrackValueFromConfig(type: Int, isLeft: Boolean = false): String {
        return when (type) {
            0 -> {
                "voice_assistant"
            }

            1 -> {
                "play/pause"
            }

            2 -> {
                "last"
            }

            3 -> {
                "next"
            }

            4 -> {
                "volume+"
            }

            5 -> {
                "volume-"
            }

            6 -> {
                getNoiseControlSelectValue(isLeft)
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Each code is mapped through getStringFromConfig, so the output has the same length and order
     * as the input.
     */
    fun getPopupList(list: List<Int>): List<String> {
        val configArrays: ArrayList<String> = ArrayList()
        list.forEach {
            configArrays.add(getStringFromConfig(it))
        }
        return configArrays
    }

    /**
     * Code 6 is labelled as switching noise reduction on M75A models and as noise control
     * elsewhere. Code 7 and any code that is not listed give "".
     */
    fun getStringFromConfig(type: Int): String {
        var stringRes = 0
        when (type) {
            0 -> {
                stringRes = R.string.device_settings_awake_voice_assistant
            }

            1 -> {
                stringRes = R.string.device_settings_play_or_pause
            }

            2 -> {
                stringRes = R.string.device_settings_last_song
            }

            3 -> {
                stringRes = R.string.device_settings_next_song
            }

            4 -> {
                stringRes = R.string.device_settings_volume_up
            }

            5 -> {
                stringRes = R.string.device_settings_volume_down
            }

            6 -> {
                stringRes =
                    if (isLongPressPopup()) R.string.device_settings_switch_reduction else R.string.device_settings_noise_control
            }

            8 -> {
                stringRes = R.string.device_settings_click_cancle
            }

            9 -> {
                stringRes = R.string.device_settings_gesture_quick_photo
            }

            10 -> {
                stringRes = R.string.device_settings_gesture_long_press_record
            }

            else -> {
                // Returns early so getString is never called with the initial resource id of 0.
                return ""
            }
        }
        return getString(stringRes)
    }

    /**
     * Passes the device info, even when it is null, straight to updateDeviceConfig together with
     * the fixed arguments 2 and 10. The refreshed config arrives outside this class.
     */
    fun loadData() {
        IDeviceSetting.getInstance().updateDeviceConfig(
            deviceModel?.deviceInfo,
            2, 10
        )
    }

    /**
     * Builds one "setting" analytics event from the mirrored gesture codes. Nothing is sent if the
     * base parameter map is null.
     */
    fun report() {
        val params = getBaseReportParamsMap("887.4.1.1.23008") ?: return
        params["name"] = "set_gesture"
        deviceConfigClickSet?.also { config ->
            if (isShowPressTwice()) {
                params["double_press_left"] = getOneTrackValueFromConfig(config.getDoubleLeft())
                params["double_press_right"] = getOneTrackValueFromConfig(config.getDoubleRight())
                params["triple_press_left"] = getOneTrackValueFromConfig(config.getThreeLeft())
                params["triple_press_right"] = getOneTrackValueFromConfig(config.getThreeRight())
            } else {
                params["double_touch_left"] = getOneTrackValueFromConfig(config.getDoubleLeft())
                params["double_touch_right"] = getOneTrackValueFromConfig(config.getDoubleRight())
                params["triple_touch_left"] = getOneTrackValueFromConfig(config.getThreeLeft())
                params["triple_touch_right"] = getOneTrackValueFromConfig(config.getThreeRight())
            }
            // Only the hold keys pass their side to the code 6 mapping. The double and triple
            // values use the default side.
            params["hold_left"] = getOneTrackValueFromConfig(config.getLongPressLeft(), true)
            params["hold_right"] = getOneTrackValueFromConfig(config.getLongPressRight())
        }
        IOnetrack.getInstance().reportData("setting", params)
    }

    /**
     * Decided from the model's vid and pid, which may be null. It changes the code 6 label and its
     * analytics value.
     */
    fun isLongPressPopup(): Boolean {
        return isM75A(deviceModel?.vid, deviceModel?.pid)
    }

    fun isShowPressTwice(): Boolean {
        return deviceModel?.getDeviceFunction(4004) != null
    }

    fun isShowOncePress(): Boolean {
        return deviceModel?.getDeviceFunction(4006) != null
    }

    fun isUsbDevice(): Boolean {
        return deviceModel?.deviceInfo?.isUsbDevice() ?: false
    }

    fun isDeviceConnect(): Boolean {
        return deviceModel?.isDeviceConnected ?: false
    }

    /**
     * Applies the same HyperOS rule that getActionList uses to hide code 9.
     */
    fun isNeedToChangeType(type: Int): Boolean {
        return type == 9 && !Miui.checkIsHyperOsRom()
    }

    /**
     * Needs no setup, because the device model is read at construction and the mirrors are
     * assigned by callers.
     */
    override fun attach(savedInstanceState: Bundle?) {
    }

    /**
     * click is the gesture code sent to gestureClickSet (1 double, 2 triple, 3 long press, 4
     * once), and type is the selected action code.
     */
    data class GestureStatus(val click: Int, val type: Int, val isLeft: Boolean, val isSuccess: Boolean)
}
