package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the USB connect module of the bluetooth SDK package for installation in Hilt's
 * singleton component.
 */
@AggregatedDeps(
    modules = "com.mi.earphone.bluetoothsdk.di.UsbConnectModule",
    components = "dagger.hilt.components.SingletonComponent"
)
public class UsbConnectModuleRegistration {
}
