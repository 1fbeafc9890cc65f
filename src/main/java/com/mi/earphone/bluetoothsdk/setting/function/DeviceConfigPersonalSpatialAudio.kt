/*
 * Drives personalized spatial audio adaptation: adaptationStatus chooses whether a write starts
 * adaptation with point counts or stops it. The device's replies report the current point and that
 * point's status.
 */
package com.mi.earphone.bluetoothsdk.setting.function

import com.mi.earphone.bluetoothsdk.setting.bean.BaseDeviceConfig
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig
import com.xiaomi.fitness.common.utils.ByteUtil

class DeviceConfigPersonalSpatialAudio : BaseDeviceConfig {

    /**
     * Starts at 2, the value of ADAPTATION_STOP, so a fresh instance sends a stop command;
     * pointStatus stays -1 until a reply of at least two bytes arrives.
     */
    var adaptationStatus = 2
    var currentPoint = -1
    var totalPoint = 0
    var pointStatus = -1

    override fun paramsToValue(): ByteArray {
        // Compared with the literal 1, which equals ADAPTATION_START; for example, totalPoint 18
        // and currentPoint 3 give the bytes [1, 18, 3], while any other status gives just [2].
        return if (adaptationStatus == 1) {
            byteArrayOf(ADAPTATION_START.toByte(), totalPoint.toByte(), currentPoint.toByte())
        } else {
            byteArrayOf(ADAPTATION_STOP.toByte())
        }
    }

    constructor() : super(0x4F)

    constructor(commonConfig: CommonConfig) : super(commonConfig)

    override fun valueToParams(values: ByteArray) {
        // Replies shorter than two bytes are ignored, so the previous point and status remain.
        if (values.size < 2) {
            return
        }
        currentPoint = ByteUtil.byteToInt(values[0])
        pointStatus = ByteUtil.byteToInt(values[1])
    }

    companion object {
        const val ERROR_DISCONNECT = -1 // 耳机断开连接，自定义的
        const val ERROR_COMMON = 0x01           // 一般错误
        const val ERROR_LOW_BATTERY = 0x02      // 耳机电量小于15%
        const val ERROR_RECORDING = 0x03        // 对方提示耳机正在录音，请稍后使用 错误 3
        const val ERROR_OTAING = 0x04           // 耳机升级中，请稍后使用 错误 3
        const val ERROR_STEREO_OPEN = 0x05      // 立体空间音效已开启，请关闭后使用 错误 3
        const val ERROR_MUSIC_PLAYING = 0x06    // 耳机正在播放声音，请关闭后使用 错误 3
        const val ERROR_CALLING = 0x07          // 耳机正在通话中，请稍后使用 错误 3
        const val ERROR_NO_WEAR = 0x08          // 耳机未戴好，请戴好耳机后使用错误 3
        const val ERROR_OVERTIME = 0x09         // 定点已超过18个，无需再定点, 成功 5  进度100%


        const val STATUS_READY = 0          // 就绪
        const val ADAPTATION_START = 1      // 开始个性化空间音频适配
        const val ADAPTATION_STOP = 2       // 停止个性化空间音频适配
    }

}
