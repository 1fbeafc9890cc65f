/*
 * Immersive sound field setting made of a switch and a scene mode: paramsToValue sends the mode
 * only while the switch is on, and valueToParams reads the switch from the first byte and the mode
 * from the second when one is present. setSwitchOn and setMode prepare the outgoing state, and
 * getMode returns MODE_UNKNOWN until a mode is set or received.
 */
package com.mi.earphone.bluetoothsdk.setting.function

import com.mi.earphone.bluetoothsdk.setting.bean.BaseDeviceConfig
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig

/**
 * 沉浸式声场：开启/关闭 。开启情况下会自动打开当前模式的空间音频。
 * 或 沉浸式声场：开启/关闭全部模式。
 */

class DeviceConfigSceneRendering : BaseDeviceConfig {
    companion object {
        const val TAG = "DeviceConfigSceneRendering"
        const val SWITCH_ON = 1
        const val SWITCH_OFF = 0
        const val MODE_STANDARD = 1
        const val MODE_MUSIC = 2
        const val MODE_VIDEO = 3
        const val MODE_GAME = 4
        const val MODE_UNKNOWN = 0xff
    }

    private var mImmersiveSoundSwitchOn: Boolean = false

    private var mSceneRendingMode = MODE_UNKNOWN

    constructor() : super(54)

    constructor(commonConfig: CommonConfig) : super(commonConfig) {

    }

    override fun paramsToValue(): ByteArray {
        return if (mImmersiveSoundSwitchOn) {
            // For example, switched on with MODE_GAME encodes as 1, 4; with MODE_UNKNOWN the
            // second byte is 0xff, which is -1 as a signed byte.
            byteArrayOf(SWITCH_ON.toByte(), mSceneRendingMode.toByte())
        } else {
            byteArrayOf(SWITCH_OFF.toByte())
        }
    }

    override fun valueToParams(values: ByteArray) {
        mImmersiveSoundSwitchOn = values[0].toInt() == 1
        // A one-byte reply, such as the switched-off form that paramsToValue writes, leaves the
        // previous mode unchanged.
        if (values.size > 1) {
            mSceneRendingMode = values[1].toInt()
        }
    }

    /**
     * 沉浸式声场：开启/关闭 。开启情况下会自动打开当前模式的空间音频。
     * 或 沉浸式声场：开启/关闭全部模式。
     */
    fun setSwitchOn(isSwitchOn: Boolean) {
        mImmersiveSoundSwitchOn = isSwitchOn
    }

    fun setMode(mode: Int?) {
        mSceneRendingMode = mode ?: MODE_UNKNOWN
    }

    /**
     * 当前模式，未设置时为 [MODE_UNKNOWN]
     */
    fun getMode(): Int {
        return mSceneRendingMode
    }

    override fun toString(): String {
        return "DeviceConfigSceneRendering(mImmersiveSoundSwitchOn=$mImmersiveSoundSwitchOn, mSceneRendingMode=$mSceneRendingMode)"
    }
}
