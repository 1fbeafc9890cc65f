// Stand-in for the vendor-OS nearby discovery SDK callback (vendor library, obfuscated name, not served).
package com.xiaomi.mms.nearby.discovery

import android.bluetooth.le.ScanResult
import com.android.bluetooth.ble.app.MiuiNearbyScanInfoV2

abstract class NearbyCallback {
    open fun onDeviceFound(scanResult: ScanResult, miuiNearbyScanInfoV2: MiuiNearbyScanInfoV2) {}
    open fun onScanStart() {}
    open fun onScanStop() {}
    open fun onSdkState(sdkState: Int) {}
}
