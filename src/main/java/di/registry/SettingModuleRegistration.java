package di.registry;

import aggregation.ComponentContribution;

/**
 * Installs SettingModule into SingletonComponent.
 */
@ComponentContribution(
    modules = "com.mi.earphone.bluetoothsdk.di.SettingModule",
    components = "dagger.hilt.components.SingletonComponent"
)
public class SettingModuleRegistration {
}
