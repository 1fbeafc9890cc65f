/*
 * Converts bone-conduction gesture settings to and from the device byte format as five-byte
 * records ordered scene, keyType, operation, time, function. Encoding writes only the single
 * mBoneConductionInfo. Decoding appends every complete record it reads to gestureList.
 */
package com.mi.earphone.bluetoothsdk.setting.gesture

import com.mi.earphone.bluetoothsdk.setting.bean.BaseDeviceConfig
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig

class DeviceConfigClickSetBoneConduction : BaseDeviceConfig {

    constructor(): super(80)

    constructor(commonConfig: CommonConfig): super(commonConfig)

    var mBoneConductionInfo: BoneConductionGestureInfo? = null

    /**
     * valueToParams only appends, so decoding twice without clearing leaves duplicate entries.
     */
    var gestureList: MutableList<BoneConductionGestureInfo> = mutableListOf()

    
    override fun paramsToValue(): ByteArray {
        // With no info set, an empty array is returned rather than an error.
        if (mBoneConductionInfo == null) {
            return byteArrayOf()
        }
        val scene = mBoneConductionInfo!!.scene
        val keyType = mBoneConductionInfo!!.keyType
        val operation = mBoneConductionInfo!!.operation
        val time = mBoneConductionInfo!!.time
        return byteArrayOf(scene, keyType, operation, time, mBoneConductionInfo!!.function)
    }

    override fun valueToParams(values: ByteArray) {
        val length = values.size
        var index = 0
        while (index < length) {
            // Stops once five or fewer bytes remain. For example, 12 bytes yield records at
            // offsets 0 and 5, and the last 2 bytes are dropped.
            if (length - index <= 4) {
                break
            }
            val scene = values[index]
            val keyType = values[index + 1]
            val operation = values[index + 2]
            val time = values[index + 3]
            val function = values[index + 4]

            // The constructor takes keyType first, not scene, so the arguments differ from the
            // byte order.
            val info = BoneConductionGestureInfo(
                    keyType,
                    operation,
                    function,
                    scene,
                    time
            )
            gestureList.add(info)

            index += 5
        }
    }

}
