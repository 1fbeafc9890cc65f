/*
 * Holds the earphone's single, double, triple and long-press gesture bindings, each as a type byte
 * with a left byte and a right byte, and converts them to and from the byte form used by
 * BaseDeviceConfig. The set methods tag each record with its GestureClick constant. The getters
 * read one side back. paramsToValue encodes one record to send, and valueToParams fills the
 * records from received three-byte groups.
 */
package com.mi.earphone.bluetoothsdk.setting.gesture

import com.mi.earphone.bluetoothsdk.setting.bean.BaseDeviceConfig
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig

class DeviceConfigClickSet: BaseDeviceConfig {

    private var mDoubleSet: ClickSet? = null //双击
    private var mThreeSet: ClickSet? = null //三击
    private var mLongPressSet: ClickSet? = null //长按
    private var mOnceSet: ClickSet? = null

    constructor() : super(2)

    constructor(commonConfig: CommonConfig): super(commonConfig)

    /**
     * One gesture record: mSetType holds a GestureClick value, and the two side bytes are stored
     * exactly as given.
     */
    class ClickSet(var mSetType: Byte, var mLeftSet: Byte, var mRightSet: Byte) {
        override fun toString(): String {
            return "ClickSet(mSetType=$mSetType, mLeftSet=$mLeftSet, mRightSet=$mRightSet)"
        }

    }

    fun setDoubleSet(left: Byte, right: Byte) {
        mDoubleSet = ClickSet(GestureClick.DOUBLE_CLICK.toByte(), left, right)
    }

    fun setThreeSet(left: Byte, right: Byte) {
        mThreeSet = ClickSet(GestureClick.TRIPLE_CLICK.toByte(), left, right)
    }

    fun setLongPressSet(left: Byte, right: Byte) {
        mLongPressSet = ClickSet(GestureClick.LONG_PRESS.toByte(), left, right)
    }

    fun setOnceSet(left: Byte, right: Byte) {
        mOnceSet = ClickSet(GestureClick.ONCE_PRESS.toByte(), left, right)
    }

    /**
     * Each getter returns -1 when its gesture was never set or parsed. A stored byte becomes
     * -128..127 through toInt, so -1 is ambiguous only for a stored byte of -1.
     */
    fun getDoubleLeft(): Int {
        mDoubleSet?.let {
            return it.mLeftSet.toInt()
        }
        return -1
    }

    fun getDoubleRight(): Int {
        mDoubleSet?.let {
            return it.mRightSet.toInt()
        }
        return -1
    }

    fun getThreeLeft(): Int {
        mThreeSet?.let {
            return it.mLeftSet.toInt()
        }
        return -1
    }

    fun getThreeRight(): Int {
        mThreeSet?.let {
            return it.mRightSet.toInt()
        }
        return -1
    }

    fun getLongPressLeft(): Int {
        mLongPressSet?.let {
            return it.mLeftSet.toInt()
        }
        return -1
    }

    fun getLongPressRight(): Int {
        mLongPressSet?.let {
            return it.mRightSet.toInt()
        }
        return -1
    }

    fun getOnceLeft(): Int {
        mOnceSet?.let {
            return it.mLeftSet.toInt()
        }
        return -1
    }

    fun getOnceRight(): Int {
        mOnceSet?.let {
            return it.mRightSet.toInt()
        }
        return -1
    }

    override fun toString(): String {
        return "DeviceConfigClickSet(mDoubleSet=$mDoubleSet, mThreeSet=$mThreeSet, mLongPressSet=$mLongPressSet)"
    }

    /**
     * Encodes only one gesture, checking in the order once, double, triple, long press. For
     * example, with double and long press both set, only the double record [1, left, right] is
     * returned. With none set, the result is empty.
     */
    override fun paramsToValue(): ByteArray {
        mOnceSet?.let {
            return byteArrayOf(it.mSetType, it.mLeftSet, it.mRightSet)
        }
        mDoubleSet?.let {
            return byteArrayOf(it.mSetType, it.mLeftSet, it.mRightSet)
        }
        mThreeSet?.let {
            return byteArrayOf(it.mSetType, it.mLeftSet, it.mRightSet)
        }
        mLongPressSet?.let {
            return byteArrayOf(it.mSetType, it.mLeftSet, it.mRightSet)
        }
        return byteArrayOf()
    }

    override fun valueToParams(values: ByteArray) {
        // Walks records of type, left, right: a known type advances three bytes in all, and an
        // unknown byte advances only one. For [1, 2, 3, 3, 0, 9], double becomes (2, 3) and
        // position moves to 3, then long press becomes (0, 9) and the loop ends at 6.
        var position = 0
        while (position < values.size - 1) {
            val type = values[position]
            when (type) {
                GestureClick.DOUBLE_CLICK.toByte() -> {
                    mDoubleSet = ClickSet(type, values[position + 1], values[position + 2])
                    position += 2
                }

                GestureClick.TRIPLE_CLICK.toByte() -> {
                    mThreeSet = ClickSet(type, values[position + 1], values[position + 2])
                    position += 2
                }

                GestureClick.LONG_PRESS.toByte() -> {
                    mLongPressSet = ClickSet(type, values[position + 1], values[position + 2])
                    position += 2
                }

                GestureClick.ONCE_PRESS.toByte() -> {
                    mOnceSet = ClickSet(type, values[position + 1], values[position + 2])
                    position += 2
                }
            }
            position++
        }
    }

}
