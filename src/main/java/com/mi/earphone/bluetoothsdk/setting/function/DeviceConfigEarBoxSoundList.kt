/*
 * Reads config 114 into three lists of sound ids, one each for open, close and charge sounds. The
 * reply is a series of length-prefixed records: a position byte, a count byte, then that many
 * one-byte sound ids. For example, bytes 00 02 05 07 01 01 03 give an open list of [5, 7] and a
 * close list of [3].
 */
package com.mi.earphone.bluetoothsdk.setting.function

import com.mi.earphone.bluetoothsdk.setting.bean.BaseDeviceConfig
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ByteUtil
import java.nio.ByteBuffer

class DeviceConfigEarBoxSoundList : BaseDeviceConfig {
    companion object {
        const val OPEN_SOUND = 0
        const val CLOSE_SOUND = 1
        const val CHARGE_SOUND = 2
    }
    constructor() : super(114)
    constructor(commonConfig: CommonConfig) : super(commonConfig)

    /**
     * The lists are never cleared, so ids from repeated valueToParams calls pile up.
     */
    var openSoundList: MutableList<Int> = arrayListOf()
    var closeSoundList: MutableList<Int> = arrayListOf()
    var chargeSoundList: MutableList<Int> = arrayListOf()


    override fun paramsToValue(): ByteArray {
        return byteArrayOf()
    }

    override fun valueToParams(values: ByteArray) {
        if (values.isEmpty()) return
        Logger.i("DeviceConfigSoundList", "valueToParams=${ByteUtil.byteToString(values)}")
        val wrapValue = ByteBuffer.wrap(values)
        try {
            while (wrapValue.hasRemaining()) {
                val position = ByteUtil.byteToInt(wrapValue.get())
                // If the count is larger than the bytes that remain, get throws
                // BufferUnderflowException. The catch ends parsing, and ids from earlier records
                // are kept.
                val byteArray = ByteArray(ByteUtil.byteToInt(wrapValue.get()))
                wrapValue.get(byteArray)
                val wrapByteArray = ByteBuffer.wrap(byteArray)
                while (wrapByteArray.hasRemaining()) {
                    // always consume the byte so unknown positions cannot stall the loop
                    val sid = ByteUtil.byteToInt(wrapByteArray.get())
                    // Ids under a position other than 0, 1 or 2 are read and then dropped.
                    when (position) {
                        OPEN_SOUND -> {
                            openSoundList.add(sid)
                        }
                        CLOSE_SOUND -> {
                            closeSoundList.add(sid)
                        }
                        CHARGE_SOUND -> {
                            chargeSoundList.add(sid)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.i("DeviceConfigSoundList", "Exception")
        }
    }
}
