/*
 * Encodes a call-listening setting, config id 13, as two bytes: an on/off flag and a time value.
 * setChoose and getChoose fold both into one number, where 0 means off.
 */
package com.mi.earphone.bluetoothsdk.setting.lab

import com.mi.earphone.bluetoothsdk.setting.bean.BaseDeviceConfig
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig

class CallListenerConfig : BaseDeviceConfig {
    constructor(): super(13)
    constructor(commonConfig: CommonConfig): super(commonConfig)

    var mIsOpen = false
    var mUseTime = 0

    override fun paramsToValue(): ByteArray {
        val isOpen = if (mIsOpen) 1.toByte() else 0.toByte()
        val useTime = mUseTime.toByte()
        return byteArrayOf(isOpen, useTime)
    }

    override fun valueToParams(values: ByteArray) {
        // Needs at least two bytes or it throws. Any first byte other than 1 reads as off, and the
        // mask keeps the time in 0..255.
        mIsOpen = values[0].toInt() == 1
        mUseTime = values[1].toInt() and 0xFF
    }

    fun setChoose(choose: Int) {
        if (choose == 0) {
            mIsOpen = false
            mUseTime = 0
        } else {
            mIsOpen = true
            mUseTime = choose
        }
    }

    fun getChoose(): Int {
        return if (mIsOpen) {
            mUseTime
        } else {
            0
        }
    }

    override fun toString(): String {
        return "CallListenerConfig(mIsOpen=$mIsOpen, mUseTime=$mUseTime)"
    }
}
