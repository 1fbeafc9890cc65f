package di.registry;

import aggregation.ComponentContribution;

/**
 * Makes DeviceSettingsPoint available from SingletonComponent.
 */
@ComponentContribution(
    entryPoints = "com.mi.earphone.settings.net.DeviceSettingsPoint",
    components = "dagger.hilt.components.SingletonComponent"
)
public class DeviceSettingsPointRegistration {
}
