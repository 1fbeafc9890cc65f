/*
 * Error callback for loading device configs; it only logs the exception message under the
 * DeviceManagerImpl tag.
 */
package com.mi.earphone.device.manager.manager

import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.net.response.ApiException

internal val loadDeviceConfigListError: (ApiException) -> Unit
    get() = {
        Logger.i("DeviceManagerImpl", "getDeviceConfig failed ${it.message}")
    }
