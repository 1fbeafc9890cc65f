package di.registry;

import aggregation.ComponentContribution;

/**
 * Makes DeviceManagerPageHelperPoint available from the singleton graph.
 */
@ComponentContribution(
    entryPoints = "com.mi.earphone.device.manager.export.DeviceManagerPageHelperPoint",
    components = "dagger.hilt.components.SingletonComponent"
)
public class DeviceManagerPageHelperPointRegistration {
}
