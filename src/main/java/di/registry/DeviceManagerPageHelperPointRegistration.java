package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the device manager page-helper entry point with Hilt's singleton component.
 */
@AggregatedDeps(
    entryPoints = "com.mi.earphone.device.manager.export.DeviceManagerPageHelperPoint",
    components = "dagger.hilt.components.SingletonComponent"
)
public class DeviceManagerPageHelperPointRegistration {
}
