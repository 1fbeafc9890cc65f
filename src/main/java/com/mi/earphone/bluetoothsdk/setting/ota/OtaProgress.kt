/*
 * Event holding an update progress value, 0 when built without one.
 */
package com.mi.earphone.bluetoothsdk.setting.ota

class OtaProgress() : OtaEvent() {
    private var mProgress: Int = 0

    constructor(progress: Int): this() {
        mProgress = progress
    }

    fun getProgress(): Int {
        return mProgress
    }
}
