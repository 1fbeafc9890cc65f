/*
 * Holds a three-byte setting of type, second type and value for outgoing writes, while incoming
 * bytes are only logged, so the fields keep whatever the caller last set.
 */
package com.mi.earphone.bluetoothsdk.setting.function

import com.mi.earphone.bluetoothsdk.setting.bean.BaseDeviceConfig
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ByteUtil

class DeviceConfigEarBoxSoundSetting : BaseDeviceConfig {

    var type: Int = -1
    var secondType: Int = -1
    var value: Int = -1

    override fun paramsToValue(): ByteArray {
        // A type of -1, which is also the initial value, means nothing was chosen, so an empty
        // payload is sent instead of three bytes that would each be 0xFF.
        if (type == -1) {
            return byteArrayOf()
        }
        return byteArrayOf(type.toByte(), secondType.toByte(), value.toByte())
    }

    constructor() : super(0x74)

    constructor(commonConfig: CommonConfig) : super(commonConfig)

    override fun valueToParams(values: ByteArray) {
        // Only logs the reply bytes; nothing is parsed into type, secondType or value.
        Logger.i("DeviceConfigEarBoxSoundSetting", "valueToParams=${ByteUtil.byteToString(values)}")
        if (values.isEmpty()) {
            return
        }

    }

    companion object {
        const val SOUND_TYPE = 0
        const val VOLUME_TYPE = 1

        const val OPEN_SOUND = 0
        const val CLOSE_SOUND = 1
        const val CHARGE_SOUND = 2
        const val OPEN_VOLUME = 0
        const val CLOSE_VOLUM = 1
        const val CHARGE_VOLUM = 2

        const val ILLEGAL = -1

    }

}
