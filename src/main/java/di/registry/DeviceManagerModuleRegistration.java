package di.registry;

import aggregation.ComponentContribution;

/**
 * Installs DeviceManagerModule into the singleton graph.
 */
@ComponentContribution(
    modules = "com.mi.earphone.device.manager.di.DeviceManagerModule",
    components = "dagger.hilt.components.SingletonComponent"
)
public class DeviceManagerModuleRegistration {
}
