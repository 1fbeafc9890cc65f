package com.mi.earphone.device.manager.net

import com.xiaomi.fitness.common.extensions.getApplication
import dagger.hilt.android.EntryPointAccessors

/**
 * Looks up DeviceRequest through DevicePoint on first use, so the application must already be
 * created by then.
 */
val deviceRequest by lazy {
    EntryPointAccessors.fromApplication(
        getApplication(),
        DevicePoint::class.java
    ).getDeviceRequest()
}
