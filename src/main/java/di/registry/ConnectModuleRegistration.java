package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the connect module of the bluetooth SDK package for installation in Hilt's singleton
 * component.
 */
@AggregatedDeps(
    modules = "com.mi.earphone.bluetoothsdk.di.ConnectModule",
    components = "dagger.hilt.components.SingletonComponent"
)
public class ConnectModuleRegistration {
}
