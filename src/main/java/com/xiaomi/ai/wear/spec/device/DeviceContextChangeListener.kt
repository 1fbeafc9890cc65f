/*
 * Callback that IWearableDeviceProxy.setContextChangeListener takes to receive updated device
 * contexts.
 */
package com.xiaomi.ai.wear.spec.device

interface DeviceContextChangeListener {
    fun onContextUpdate(deviceCurrentContext: DeviceContext)
}
