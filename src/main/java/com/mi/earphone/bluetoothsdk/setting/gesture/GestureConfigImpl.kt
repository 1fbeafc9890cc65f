/*
 * Builds earphone gesture and noise-mode settings and passes each one to a new
 * SetDeviceConfigHelper, which sends it to deviceExt and reports the outcome through result. The
 * four click and press setters work the same way. The new value goes into the first or second
 * slot, chosen by isFirst, and the other slot gets INVALID_VALUE. updateNoiseStatus fills only the
 * left or the right group of flags. No state is kept between calls.
 */
package com.mi.earphone.bluetoothsdk.setting.gesture

import com.mi.earphone.bluetoothsdk.setting.ICmdSendResult
import com.mi.earphone.bluetoothsdk.setting.helper.SetDeviceConfigHelper
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt
import com.xiaomi.fitness.common.log.Logger

internal class GestureConfigImpl : IGestureConfig {

    companion object {
        // Marks the side whose setting is left unchanged
        private const val INVALID_VALUE: Byte = -1
    }

    override fun onceClickSet(deviceExt: BluetoothDeviceExt, value: Int, isFirst: Boolean, result: ICmdSendResult) {
        val configSetting = DeviceConfigClickSet()
        // toByte keeps only the low 8 bits of the value, so 300 becomes 44 and 255 becomes -1.
        val tempConfig = value.toByte()
        // When isFirst is true the value fills the first argument of setOnceSet; otherwise it
        // fills the second argument.
        if (isFirst) {
            configSetting.setOnceSet(tempConfig, INVALID_VALUE)
        } else {
            configSetting.setOnceSet(INVALID_VALUE, tempConfig)
        }
        // A new helper is made on every call, and result is handed on to it without change.
        SetDeviceConfigHelper().sendDeviceConfigCmd(deviceExt, configSetting, result)

    }

    /**
     * Follows the same slot pattern as onceClickSet but fills the double-click pair.
     */
    override fun doubleClickSet(deviceExt: BluetoothDeviceExt, value: Int, isFirst: Boolean, result: ICmdSendResult) {
        val configSetting = DeviceConfigClickSet()
        val tempConfig = value.toByte()
        if (isFirst) {
            configSetting.setDoubleSet(tempConfig, INVALID_VALUE)
        } else {
            configSetting.setDoubleSet(INVALID_VALUE, tempConfig)
        }
        SetDeviceConfigHelper().sendDeviceConfigCmd(deviceExt, configSetting, result)
    }

    /**
     * Follows the same slot pattern as onceClickSet but fills the pair set by setThreeSet.
     */
    override fun tripleClickSet(deviceExt: BluetoothDeviceExt, value: Int, isFirst: Boolean, result: ICmdSendResult) {
        val configSetting = DeviceConfigClickSet()
        val tempConfig = value.toByte()
        if (isFirst) {
            configSetting.setThreeSet(tempConfig, INVALID_VALUE)
        } else {
            configSetting.setThreeSet(INVALID_VALUE, tempConfig)
        }
        SetDeviceConfigHelper().sendDeviceConfigCmd(deviceExt, configSetting, result)
    }

    /**
     * Follows the same slot pattern as onceClickSet but fills the long-press pair.
     */
    override fun longPressSet(deviceExt: BluetoothDeviceExt, value: Int, isFirst: Boolean, result: ICmdSendResult) {
        val configSetting = DeviceConfigClickSet()
        val tempConfig = value.toByte()
        if (isFirst) {
            configSetting.setLongPressSet(tempConfig, INVALID_VALUE)
        } else {
            configSetting.setLongPressSet(INVALID_VALUE, tempConfig)
        }
        SetDeviceConfigHelper().sendDeviceConfigCmd(deviceExt, configSetting, result)
    }

    override fun updateNoiseStatus(
        deviceExt: BluetoothDeviceExt,
        isNoise: Boolean,
        isTransparent: Boolean,
        isClose: Boolean,
        isLeft: Boolean,
        result: ICmdSendResult
    ) {
        // isLeft goes to the constructor and also picks which three setters run below, so only
        // that side's flags are set here.
        val configSetting = DeviceConfigNoiseModeChoose(isLeft)
        if (isLeft) {
            configSetting.setLeftNoise(isNoise)
            configSetting.setLeftTransparent(isTransparent)
            configSetting.setLeftClose(isClose)
        } else {
            configSetting.setRightNoise(isNoise)
            configSetting.setRightTransparent(isTransparent)
            configSetting.setRightClose(isClose)
        }
        // The whole payload is logged through its toString before it is sent.
        Logger.i("GestureConfigImpl", "updateNoiseStatus : $configSetting")
        SetDeviceConfigHelper().sendDeviceConfigCmd(deviceExt, configSetting, result)
    }

}
