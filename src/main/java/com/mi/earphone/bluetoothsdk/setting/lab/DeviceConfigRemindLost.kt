/*
 * Decodes a status byte into four flags: left worn, right worn, left in the case and right in the
 * case. From these it works out whether each side should trigger a lost reminder. paramsToValue
 * writes the flags back as a bit string, in the same order that valueToParams reads them.
 */
package com.mi.earphone.bluetoothsdk.setting.lab

import com.mi.earphone.bluetoothsdk.setting.bean.BaseDeviceConfig
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig
import com.xiaomi.fitness.common.utils.ByteUtil

class DeviceConfigRemindLost(val commonConfig: CommonConfig) : BaseDeviceConfig(commonConfig) {

    private var mLeftInBox = false

    private var mRightInBox = false

    val isAllInbox: Boolean
        get() = mLeftInBox && mRightInBox

    private var mLeftWear = false

    private var mRightWear = false

    fun isWear(): Boolean {
        return mLeftWear || mRightWear
    }

    fun isAllWear(): Boolean {
        return mLeftWear && mRightWear
    }

    fun isRightWear(): Boolean {
        return mRightWear
    }

    fun isLeftWear(): Boolean {
        return mLeftWear
    }

    /**
     * A side needs a reminder only when it is neither worn nor in the case.
     */
    fun leftNeedRemind(): Boolean {
        return !mLeftInBox && !mLeftWear
    }

    fun needRemind(): Boolean {
        return leftNeedRemind() || rightNeedRemind()
    }

    override fun paramsToValue(): ByteArray {
        return ByteUtil.bits2Bytes(
            "${if (mLeftWear) '1' else '0'}${if (mRightWear) '1' else '0'}${if (mLeftInBox) '1' else '0'}${if (mRightInBox) '1' else '0'}"
        )
    }

    fun rightNeedRemind(): Boolean {
        return !mRightInBox && !mRightWear
    }

    override fun valueToParams(values: ByteArray) {
        // 第4到7位依次为：左耳佩戴、右耳佩戴、左耳入盒、右耳入盒
        val bytesString: String = ByteUtil.bytes2Bits(values)
        // Reads indexes 4 to 7 of the bit string from ByteUtil.bytes2Bits, so a string shorter
        // than eight characters throws.
        mRightInBox = bytesString[7] == '1'
        mLeftInBox = bytesString[6] == '1'
        mRightWear = bytesString[5] == '1'
        mLeftWear = bytesString[4] == '1'
    }


    override fun toString(): String {
        return "DeviceConfigRemindLost(mLeftInBox=$mLeftInBox, mRightInBox=$mRightInBox, mLeftWear=$mLeftWear, mRightWear=$mRightWear)"
    }


}
