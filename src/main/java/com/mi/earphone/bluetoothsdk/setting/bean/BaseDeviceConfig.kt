/*
 * Holds one device setting as a type id, a length and raw bytes; subclasses turn the bytes into
 * fields in valueToParams and back in paramsToValue, and createCommonConfig packs them for
 * sending.
 */
package com.mi.earphone.bluetoothsdk.setting.bean

import com.mi.earphone.bluetoothsdk.util.logi
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig
import java.util.Arrays

abstract class BaseDeviceConfig {

    /**
     * 类型
     */
    var mConfigId: Int = 0
    /**
     * 长度
     */
    var mLength = 0

    /**
     * 值
     */
    var mValues = byteArrayOf()

    constructor(configId: Int) {
        this.mConfigId = configId
    }

    constructor(commonConfig: CommonConfig) {
        mLength = commonConfig.length
        mConfigId = commonConfig.type
        mValues = commonConfig.value
    }

    fun valueAnalyze() {
        // Empty bytes, as after the id-only constructor, are not parsed.
        if (mValues.isNotEmpty()) valueToParams(mValues)
    }

    abstract fun valueToParams(values: ByteArray)

    abstract fun paramsToValue(): ByteArray

    fun createCommonConfig(): CommonConfig {
        val valuesData = paramsToValue()
        // Length 0 means unset and becomes payload size plus 2, so 3 bytes give 5; a length
        // received from the device stays as it is.
        if (mLength == 0) mLength = valuesData.size + 2
        val commonConfig = CommonConfig()
        commonConfig.type = mConfigId
        commonConfig.length = mLength
        commonConfig.value = valuesData
        logi("${javaClass.name}*type=$mConfigId*bytes = ${Arrays.toString(commonConfig.value)}")
        return commonConfig
    }

}
