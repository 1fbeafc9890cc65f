package di.registry;

import aggregation.ComponentContribution;

/**
 * Makes SettingInterface available from SingletonComponent.
 */
@ComponentContribution(
    entryPoints = "com.mi.earphone.bluetoothsdk.di.SettingInterface",
    components = "dagger.hilt.components.SingletonComponent"
)
public class SettingInterfaceRegistration {
}
