/*
 * Reads recording capability flags from a device reply made of tag-value byte pairs. Tag 1 carries
 * a bit field and tag 2 a single on/off byte. A flag whose tag is absent keeps its earlier value.
 */
package com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation

import com.mi.earphone.bluetoothsdk.setting.bean.BaseDeviceConfig
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig
import com.xiaomi.fitness.common.utils.ByteUtil
import java.nio.ByteBuffer

class DeviceConfigRecordConfiguration constructor(commonConfig: CommonConfig) : BaseDeviceConfig(commonConfig) {
    var isSupportDeleteAll = false
    var isSupportTwoWayTranslation = false

    /**
     * 是否支持充电仓录音
     */
    var isSupportBoxRecord= false

    override fun paramsToValue(): ByteArray {
        return byteArrayOf()
    }

    override fun valueToParams(values: ByteArray) {
        if (values.isEmpty()) {
            return
        }
        val buffer = ByteBuffer.wrap(values)
        while (buffer.remaining() > 0) {
            when (ByteUtil.byteToInt(buffer.get())) {
                CONFIG_DELETE -> {
                    // bytes2Bits gives the byte as a character string. Only an 8-character result
                    // is used, with positions 6 and 3 selecting delete-all and two-way
                    // translation.
                    val bits = ByteUtil.bytes2Bits(buffer.get())
                    if (bits.length == 8) {
                        isSupportDeleteAll = bits[6] == '1'
                        isSupportTwoWayTranslation = bits[3] == '1'
                    }
                }

                CONFIG_BOX_RECORD -> {
                    // Any nonzero value enables box recording; for example, the pair 02 01 sets it
                    // to true.
                    isSupportBoxRecord = ByteUtil.byteToInt(buffer.get()) != 0
                }

                else -> {}
            }
        }
    }

    companion object {
        private const val CONFIG_DELETE = 1
        private const val CONFIG_BOX_RECORD = 2
    }
}
