/*
 * Stores single-click, double-click and long-press gesture settings as type/value pairs. The
 * setters and valueToParams fill the pairs, the getters read them back, and paramsToValue sends at
 * most one pair per write.
 */
package com.mi.earphone.bluetoothsdk.setting.function

import com.mi.earphone.bluetoothsdk.setting.bean.BaseDeviceConfig
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig

class DongleConfigGesture : BaseDeviceConfig {

    private var mDoubleSet: ClickSet? = null
    private var mOnceSet: ClickSet? = null
    private var mLongPressSet: ClickSet? = null

    constructor() : super(0x53)

    constructor(commonConfig: CommonConfig) : super(commonConfig)

    /**
     * Each getter returns -1 while its pair is unset; Byte.toInt is signed, so gesture values
     * above 0x7F also come back negative.
     */
    fun getClick(): Int {
        return mOnceSet?.mGestureValue?.toInt() ?: -1
    }

    // 类型 0：单击
    fun setOnceSet(mGestureValue: Byte) {
        mOnceSet = ClickSet(0, mGestureValue)
    }

    fun getDoubleClick(): Int {
        return mDoubleSet?.mGestureValue?.toInt() ?: -1
    }

    // 类型 1：双击
    fun setDoubleSet(mGestureValue: Byte) {
        mDoubleSet = ClickSet(1, mGestureValue)
    }

    fun getLongPress(): Int {
        return mLongPressSet?.mGestureValue?.toInt() ?: -1
    }

    // 类型 3：长按
    fun setLongPressSet(mGestureValue: Byte) {
        mLongPressSet = ClickSet(3, mGestureValue)
    }

    override fun paramsToValue(): ByteArray {
        // Only the first non-null pair in the order single, double, long press is encoded, so
        // setting a second gesture on the same instance does not send it.
        return when {
            mOnceSet != null -> {
                byteArrayOf(mOnceSet!!.mSetType, mOnceSet!!.mGestureValue)
            }
            mDoubleSet != null -> {
                byteArrayOf(mDoubleSet!!.mSetType, mDoubleSet!!.mGestureValue)
            }
            mLongPressSet != null -> {
                byteArrayOf(mLongPressSet!!.mSetType, mLongPressSet!!.mGestureValue)
            }
            else -> {
                byteArrayOf()
            }
        }
    }

    override fun valueToParams(values: ByteArray) {
        var i = 0
        // Walks type/value pairs: a known type consumes its value through ++i, while an unknown
        // type skips one byte only. For example, [0, 5, 1, 7] sets single to 5 and double to 7,
        // and [2, 9, 0, 4] skips 2 and 9 and sets single to 4.
        while (i < values.size - 1) {
            val setType = values[i]
            when {
                setType.toInt() == 1 -> {
                    mDoubleSet = ClickSet(setType, values[++i])
                }
                setType.toInt() == 3 -> {
                    mLongPressSet = ClickSet(setType, values[++i])
                }
                setType.toInt() == 0 -> {
                    mOnceSet = ClickSet(setType, values[++i])
                }
            }
            i++
        }
    }

    override fun toString(): String {
        return "DeviceConfigClickSet(mDoubleSet=$mDoubleSet, mOnceSet=$mOnceSet, mLongPressSet=$mLongPressSet)"
    }

    /**
     * Type 0 is single click, 1 is double click and 3 is long press, matching the setters and
     * valueToParams.
     */
    class ClickSet(var mSetType: Byte, var mGestureValue: Byte) {
        override fun toString(): String {
            return "ClickSet(mSetType=${mSetType.toInt()}, mGestureValue=${mGestureValue.toInt()})"
        }
    }

}
