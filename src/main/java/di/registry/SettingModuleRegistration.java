package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the setting module of the bluetooth SDK package for installation in Hilt's singleton
 * component.
 */
@AggregatedDeps(
    modules = "com.mi.earphone.bluetoothsdk.di.SettingModule",
    components = "dagger.hilt.components.SingletonComponent"
)
public class SettingModuleRegistration {
}
