package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the DevicePoint of the device manager's export package with Hilt's singleton
 * component.
 */
@AggregatedDeps(
    entryPoints = "com.mi.earphone.device.manager.export.DevicePoint",
    components = "dagger.hilt.components.SingletonComponent"
)
public class DeviceExportPointRegistration {
}
