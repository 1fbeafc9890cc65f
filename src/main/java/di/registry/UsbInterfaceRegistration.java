package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the USB interface entry point of the bluetooth SDK package with Hilt's singleton
 * component.
 */
@AggregatedDeps(
    entryPoints = "com.mi.earphone.bluetoothsdk.di.UsbInterface",
    components = "dagger.hilt.components.SingletonComponent"
)
public class UsbInterfaceRegistration {
}
