/*
 * Spatial audio settings packed as a bit string: paramsToValue joins four parts into a string of
 * '0' and '1' characters and hands it to ByteUtil.bits2Bytes, and valueToParams expands the reply
 * with ByteUtil.bytes2Bits and reads single positions back. The two methods must agree on the
 * layout, which runs from left to right as virtual surround, head tracking, the two-bit preference
 * and the spatial switch. valueToParams reads these parts at positions 3 to 7 of its bit string.
 */
package com.mi.earphone.bluetoothsdk.setting.function

import com.mi.earphone.bluetoothsdk.setting.bean.BaseDeviceConfig
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig
import com.xiaomi.fitness.common.utils.ByteUtil

/**
 * 空间音频（空间音效设置）
 */
class DeviceConfigSpatialAudio : BaseDeviceConfig {
    //表示空间音频开关是否打开；false 表示关闭，true 表示打开
    var mSpatialAudioOpen: Boolean = false

    //表示头部追踪开关状态；false 表示关闭，true 表示打开
    var mHeadTrackingOpen = false

    //表示空间音效偏好设置；0 表示高质量模式，1 表示低延时模式
    var mPreferenceSetting: Int = 0

    //虚拟环绕声开关状态；false 表示开关关闭，true 表示开关打开
    var mVirtualSurroundOpen = false

    companion object {
        //高质量模式
        const val PREFERENCE_HIGH_QUALITY = 0

        //低延时模式
        const val PREFERENCE_LOW_LATENCY = 1
        private const val SPATIAL_AUDIO_SWITCH_OPEN = '1'
        private const val SPATIAL_AUDIO_SWITCH_CLOSE = '0'
    }

    constructor(isSpatialAudioOpen: Boolean, preferenceSetting: Int,
                isHeadTrackingOpen: Boolean, isVirtualSurroundOpen: Boolean) : super(30) {
        mSpatialAudioOpen = isSpatialAudioOpen
        mPreferenceSetting = preferenceSetting
        mHeadTrackingOpen = isHeadTrackingOpen
        mVirtualSurroundOpen = isVirtualSurroundOpen
    }

    constructor(commonConfig: CommonConfig) : super(commonConfig) {
        //默认是低延迟模式
        mPreferenceSetting = PREFERENCE_LOW_LATENCY
    }

    override fun paramsToValue(): ByteArray {
        val spatialSwitchState = if (mSpatialAudioOpen) "" + SPATIAL_AUDIO_SWITCH_OPEN
        else "" + SPATIAL_AUDIO_SWITCH_CLOSE
        // Values 0 and 1 become "00" and "01", and 2 or 3 become "10" or "11" in binary; larger
        // values make the string longer than two characters.
        val preferenceSet = if (mPreferenceSetting < 2) {
            //前面补零
            "0" + mPreferenceSetting.toString()
        } else {
            Integer.toBinaryString(mPreferenceSetting)
        }
        val headTrackingSwitchState = if (mHeadTrackingOpen) "" + SPATIAL_AUDIO_SWITCH_OPEN
        else "" + SPATIAL_AUDIO_SWITCH_CLOSE
        val virtualSurroundSwitchState = if (mVirtualSurroundOpen) "" + SPATIAL_AUDIO_SWITCH_OPEN
        else "" + SPATIAL_AUDIO_SWITCH_CLOSE
        // Example: surround on, head tracking off, low latency and spatial on give "1" + "0" +
        // "01" + "1" = "10011".
        return ByteUtil.bits2Bytes(virtualSurroundSwitchState + headTrackingSwitchState + preferenceSet + spatialSwitchState)
    }

    override fun valueToParams(values: ByteArray) {
        val bits: String = ByteUtil.bytes2Bits(values)

        // A reply that expands to fewer than eight bits leaves all four fields unchanged.
        if (bits.length > 7) {
            mSpatialAudioOpen = bits[7] == SPATIAL_AUDIO_SWITCH_OPEN
            val preferenceSetting = "" + bits[5] + bits[6]
            mPreferenceSetting = preferenceSetting.toInt(2)
            mHeadTrackingOpen = bits[4] == SPATIAL_AUDIO_SWITCH_OPEN
            mVirtualSurroundOpen = bits[3] == SPATIAL_AUDIO_SWITCH_OPEN
        }
    }
}
