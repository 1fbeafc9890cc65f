package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the DevicePoint of the device manager's net package with Hilt's singleton component;
 * it is a different type from the export package's DevicePoint.
 */
@AggregatedDeps(
    entryPoints = "com.mi.earphone.device.manager.net.DevicePoint",
    components = "dagger.hilt.components.SingletonComponent"
)
public class DeviceNetPointRegistration {
}
