/*
 * Event carrying an error code and message; the no-argument constructor leaves code 0 and an empty
 * message.
 */
package com.mi.earphone.bluetoothsdk.setting.ota

class OtaError() : OtaEvent() {
    var mErrorCode: Int = 0
    var mErrorMsg: String = ""
    constructor(
        code: Int,
        msg: String)
        : this() {
        mErrorCode = code
        mErrorMsg = msg
    }

    fun getErrorCode(): Int {
        return mErrorCode
    }

    fun getErrorMsg(): String {
        return mErrorMsg
    }
}
