package di.registry;

import aggregation.ComponentContribution;

/**
 * Makes the net DevicePoint available from the singleton graph.
 */
@ComponentContribution(
    entryPoints = "com.mi.earphone.device.manager.net.DevicePoint",
    components = "dagger.hilt.components.SingletonComponent"
)
public class DeviceNetPointRegistration {
}
