package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the device settings net entry point with Hilt's singleton component.
 */
@AggregatedDeps(
    entryPoints = "com.mi.earphone.settings.net.DeviceSettingsPoint",
    components = "dagger.hilt.components.SingletonComponent"
)
public class DeviceSettingsPointRegistration {
}
