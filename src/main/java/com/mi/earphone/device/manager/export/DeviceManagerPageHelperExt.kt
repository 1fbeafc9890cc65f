/*
 * Gives DeviceManagerPageHelper a lazily resolved singleton instance, fetched once from the
 * DeviceManagerPageHelperPoint entry point through the application.
 */
package com.mi.earphone.device.manager.export

import com.xiaomi.fitness.common.extensions.application
import dagger.hilt.android.EntryPointAccessors

private val instanceDelegate = lazy {
    EntryPointAccessors.fromApplication(
        application,
        DeviceManagerPageHelperPoint::class.java
    ).pageHelper
}

val DeviceManagerPageHelper.Companion.instance: DeviceManagerPageHelper get() = instanceDelegate.value
