/*
 * Holds the outcome of a device run-info request, namely the response or error and the device, and
 * parses the response's vendor data once, when the object is built.
 */
package com.mi.earphone.bluetoothsdk.setting.bean

import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo
import com.mi.earphone.bluetoothsdk.util.parseVendorData
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseError
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.GetDeviceRunInfoResponse

class GetDeviceRunInfo(
    val runInfoResponse: GetDeviceRunInfoResponse?,
    val error: BaseError?,
    val deviceInfo: MiEarphoneDeviceInfo?
) {
    /**
     * Stays null when there is no response; otherwise it holds parseVendorData's result for
     * vendorData, computed once at construction.
     */
    val datas = runInfoResponse?.let { parseVendorData(it.vendorData) }
}
