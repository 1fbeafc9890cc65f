package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the device manager module for installation in Hilt's singleton component.
 */
@AggregatedDeps(
    modules = "com.mi.earphone.device.manager.di.DeviceManagerModule",
    components = "dagger.hilt.components.SingletonComponent"
)
public class DeviceManagerModuleRegistration {
}
