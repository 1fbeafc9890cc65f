package di.registry;

import aggregation.ComponentContribution;

/**
 * Makes the export DevicePoint available from SingletonComponent.
 */
@ComponentContribution(
    entryPoints = "com.mi.earphone.device.manager.export.DevicePoint",
    components = "dagger.hilt.components.SingletonComponent"
)
public class DeviceExportPointRegistration {
}
