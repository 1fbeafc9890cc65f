/*
 * Sets the "device_model" bus channel, typed to DeviceModel, to the given model or to null.
 */
package com.mi.earphone.device.manager.manager

import com.mi.earphone.device.manager.export.DeviceModel
import com.xiaomi.fitness.common.bus.LiveDataBus

internal fun updateLiveDataWork(model: DeviceModel?) {
    LiveDataBus.get().with(
        "device_model",
        DeviceModel::class.java
    )
        .value = model
}
