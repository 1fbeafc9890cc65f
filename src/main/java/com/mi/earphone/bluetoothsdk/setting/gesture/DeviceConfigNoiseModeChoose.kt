/*
 * Keeps which noise-control options (active noise cancelling, transparent, off) are chosen for
 * each earphone side, and packs them into a two-byte value for BaseDeviceConfig. The side chosen
 * at construction decides which half paramsToValue fills, while valueToParams always reads both
 * halves. The setters, getters and property forms all share the same six fields.
 */
package com.mi.earphone.bluetoothsdk.setting.gesture

import com.mi.earphone.bluetoothsdk.setting.bean.BaseDeviceConfig
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig
import com.xiaomi.fitness.common.utils.ByteUtil

class DeviceConfigNoiseModeChoose: BaseDeviceConfig {

    /**
     * Only the Boolean constructor sets this. An instance built from a CommonConfig keeps false,
     * so its paramsToValue encodes the right side.
     */
    private var mIsLeft = false
    private var mLeftNoise: Boolean = false //主动降噪
    private var mRightNoise: Boolean = false //主动降噪
    private var mLeftTransparent: Boolean = false //通透
    private var mRightTransparent: Boolean = false
    private var mLeftClose: Boolean = false //关闭
    private var mRightClose: Boolean = false

    constructor(commonConfig: CommonConfig) : super(commonConfig)

    constructor(isLeft: Boolean) : super(10) {
        mIsLeft = isLeft
    }

    fun isUseLeft(): Boolean {
        return mIsLeft
    }

    fun isLeftNoise(): Boolean {
        return mLeftNoise
    }

    fun isRightNoise(): Boolean {
        return mRightNoise
    }

    fun isLeftTransparent(): Boolean {
        return mLeftTransparent
    }

    fun isRightTransparent(): Boolean {
        return mRightTransparent
    }

    fun isLeftClose(): Boolean {
        return mLeftClose
    }

    fun isRightClose(): Boolean {
        return mRightClose
    }

    fun setLeftNoise(leftNoise: Boolean) {
        mLeftNoise = leftNoise
    }

    fun setRightNoise(rightNoise: Boolean) {
        mRightNoise = rightNoise
    }

    fun setLeftTransparent(leftTransparent: Boolean) {
        mLeftTransparent = leftTransparent
    }

    fun setRightTransparent(rightTransparent: Boolean) {
        mRightTransparent = rightTransparent
    }

    fun setLeftClose(leftClose: Boolean) {
        mLeftClose = leftClose
    }

    fun setRightClose(rightClose: Boolean) {
        mRightClose = rightClose
    }

    /** Property forms of the flags, as the Kotlin callers read and write them. */
    var isLeftNoise: Boolean @JvmName("leftNoiseValue") get() = mLeftNoise; @JvmName("leftNoiseValue") set(v) { mLeftNoise = v }
    var isLeftTransparent: Boolean @JvmName("leftTransparentValue") get() = mLeftTransparent; @JvmName("leftTransparentValue") set(v) { mLeftTransparent = v }
    var isLeftClose: Boolean @JvmName("leftCloseValue") get() = mLeftClose; @JvmName("leftCloseValue") set(v) { mLeftClose = v }
    var isRightNoise: Boolean @JvmName("rightNoiseValue") get() = mRightNoise; @JvmName("rightNoiseValue") set(v) { mRightNoise = v }
    var isRightTransparent: Boolean @JvmName("rightTransparentValue") get() = mRightTransparent; @JvmName("rightTransparentValue") set(v) { mRightTransparent = v }
    var isRightClose: Boolean @JvmName("rightCloseValue") get() = mRightClose; @JvmName("rightCloseValue") set(v) { mRightClose = v }

    override fun paramsToValue(): ByteArray {
        // Bits are written as characters in the fixed order transparent, noise, close, the same
        // order valueToParams reads at positions 5, 6 and 7.
        val sb = StringBuilder()
        if (mIsLeft) {
            sb.append(if (mLeftTransparent) '1' else '0')
            sb.append(if (mLeftNoise) '1' else '0')
            sb.append(if (mLeftClose) '1' else '0')
        } else {
            sb.append(if (mRightTransparent) '1' else '0')
            sb.append(if (mRightNoise) '1' else '0')
            sb.append(if (mRightClose) '1' else '0')
        }
        val value = ByteUtil.bits2Bytes(sb.toString())
        // If the bit string yields no byte, two zero bytes are sent instead of the normal layout.
        if (value.isEmpty()) return ByteArray(2)
        // The unused side gets -1, with every bit set. For example, a left config with transparent
        // and close on sends the byte made from "101" at index 0 and -1 at index 1.
        val array = ByteArray(2)
        if (mIsLeft) {
            array[0] = value[0]
            array[1] = -1
        } else {
            array[0] = -1
            array[1] = value[0]
        }
        return array
    }

    override fun toString(): String {
        return "DeviceConfigNoiseModeChoose(mIsLeft=$mIsLeft, mLeftNoise=$mLeftNoise, mRightNoise=$mRightNoise, mLeftTransparent=$mLeftTransparent, mRightTransparent=$mRightTransparent, mLeftClose=$mLeftClose, mRightClose=$mRightClose)"
    }

    override fun valueToParams(values: ByteArray) {
        // Expects at least two bytes: index 0 holds the left flags and index 1 the right. A side
        // whose bit string has eight characters or fewer keeps its previous flags.
        val score = ByteUtil.bytes2Bits(values[0])
        if (score != null && score.isNotEmpty() && score.length > 7) {
            mLeftTransparent = score[5] == '1'
            mLeftNoise = score[6] == '1'
            mLeftClose = score[7] == '1'
        }

        val configBits2 = ByteUtil.bytes2Bits(values[1])
        if (configBits2 != null && configBits2.isNotEmpty() && configBits2.length > 7) {
            mRightTransparent = configBits2[5] == '1'
            mRightNoise = configBits2[6] == '1'
            mRightClose = configBits2[7] == '1'
        }
    }

}
