/*
 * Holds the answer to a device config query: on failure the error and the queried ids, on success
 * a table from type id to BaseDeviceConfig. The success constructor builds each entry with
 * deviceConfigFactory and parses it at once, so getConfigByType returns ready values; getConfigs
 * is null on success.
 */
package com.mi.earphone.bluetoothsdk.setting.bean

import android.util.SparseArray
import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo
import com.mi.earphone.bluetoothsdk.util.logi
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseError
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig
import com.xiaomi.fitness.common.utils.ByteUtil
import java.util.Arrays

class GetDeviceConfigInfo {

    /**
     * Ids with no parser are stored as null, so getConfigByType gives null for those and for ids
     * never received; a repeated type keeps the last.
     */
    private val mDevicesConfig = SparseArray<BaseDeviceConfig>()

    /**
     * 是否成功
     */
    private var mIsSuccess = false

    //耳机的信息
    var deviceInfo: MiEarphoneDeviceInfo? = null
        private set

    //失败的返回信息
    private var mError: BaseError? = null

    //支持查询的配置项
    private var mConfigs: IntArray? = null

    constructor(earphoneDeviceInfo: MiEarphoneDeviceInfo, baseError: BaseError, configs: IntArray) {
        this.mIsSuccess = false
        mError = baseError
        mConfigs = configs
        deviceInfo = earphoneDeviceInfo
    }

    constructor(earphoneDeviceInfo: MiEarphoneDeviceInfo, configs: Array<CommonConfig>) {
        mIsSuccess = true
        deviceInfo = earphoneDeviceInfo
        configs.forEach { config ->
            if (config.type != 52) {
                // Type 52 replies skip this log but are still stored and parsed.
                logi(
                    "GetDeviceConfigInfo reply type=${config.type} " +
                            "typeHexString=${ByteUtil.toHexString(config.type)} " +
                            "value=${Arrays.toString(config.value)}"
                )
            }
            val earphoneConfig = deviceConfigFactory(config)
            mDevicesConfig.put(config.type, earphoneConfig)
            earphoneConfig?.valueAnalyze()
        }
    }

    fun getConfigByType(type: Int): BaseDeviceConfig? {
        return mDevicesConfig[type]
    }

    fun getConfigs(): IntArray? {
        return mConfigs
    }

    fun isSuccess(): Boolean {
        return mIsSuccess
    }

}
