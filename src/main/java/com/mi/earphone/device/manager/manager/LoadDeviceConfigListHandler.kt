/*
 * Success callback for the device config load: stores the modify time and inserts the products on
 * an IO coroutine.
 */
package com.mi.earphone.device.manager.manager

import com.mi.earphone.device.manager.model.ProductListResp
import com.mi.earphone.device.manager.util.DevicePreference
import com.xiaomi.fitness.common.extensions.io

internal val DeviceManagerImpl.loadDeviceConfigListHandler: (ProductListResp) -> Unit
    get() = handler@{
        // A null product list skips both steps, so the stored modify time stays unchanged.
        val deviceInfoList = it.productList ?: return@handler
        DevicePreference.LAST_MODIFY_TIME = it.lastModifyTime
        io {
            loadDeviceConfigListInsert(deviceInfoList)
        }
    }
