/*
 * Lazily fetches the app-wide DeviceManager from the Hilt DevicePoint entry point on first use,
 * then reuses it.
 */
package com.mi.earphone.device.manager.export

import com.xiaomi.fitness.common.extensions.application
import dagger.hilt.android.EntryPointAccessors

private val instanceDelegate = lazy {
    EntryPointAccessors.fromApplication(
        application, DevicePoint::class.java
    ).deviceManager
}

val DeviceManager.Companion.instance: DeviceManager get() = instanceDelegate.value

/**
 * The rename keeps this function from clashing on the JVM with the getter of instance.
 */
@JvmName("instanceOf")
fun DeviceManager.Companion.getInstance(): DeviceManager = instance
