/*
 * Holds the outcome of a target-info request (response or error) together with the device; the
 * device reference can be replaced later.
 */
package com.mi.earphone.bluetoothsdk.setting.bean

import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseError
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.GetTargetInfoResponse

class GetDeviceTargetInfo (
    val response: GetTargetInfoResponse?,
    val error: BaseError?,
    var miEarphoneDeviceInfo: MiEarphoneDeviceInfo?
)
