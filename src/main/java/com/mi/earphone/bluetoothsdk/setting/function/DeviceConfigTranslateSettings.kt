/*
 * Carries the translation setting as three bytes, type, item and value, in the same order for
 * writes and replies.
 */
package com.mi.earphone.bluetoothsdk.setting.function

import com.mi.earphone.bluetoothsdk.setting.bean.BaseDeviceConfig
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig

class DeviceConfigTranslateSettings : BaseDeviceConfig {

    constructor() : super(0x78)
    constructor(commonConfig: CommonConfig) : super(commonConfig)

    var type: Byte = 0 // 1:同传模式;2:会话模式;3:面对面模式
    var item: Byte = 0 // 翻译项目
    var value: Byte = 0 // 0:关（同传才有模式）;1:我的翻译播放

    override fun paramsToValue(): ByteArray {
        return byteArrayOf(type, item, value)
    }

    override fun valueToParams(values: ByteArray) {
        // Reads the first three bytes by position; for example, [0x01, 0x02, 0x01] sets type to
        // TYPE_SIMULTANEOUS, item to 2 and value to 1.
        type = values[0]
        item = values[1]
        value = values[2]
    }

    companion object {
        const val TYPE_SIMULTANEOUS: Byte = 0x01 // 同传模式
        const val TYPE_CALL: Byte = 0x02 // 会话模式
        const val TYPE_FACE: Byte = 0x03 // 面对面模式

        const val MY_TRANSLATION_PLAYBACK: Byte = 0x01 // 我的翻译播放
        const val OTHER_PARTY_TRANSLATION_PLAYBACK: Byte = 0x02 // 对方翻译播放
    }

}
