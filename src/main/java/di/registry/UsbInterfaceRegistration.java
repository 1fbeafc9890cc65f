package di.registry;

import aggregation.ComponentContribution;

/**
 * Makes UsbInterface available from SingletonComponent.
 */
@ComponentContribution(
    entryPoints = "com.mi.earphone.bluetoothsdk.di.UsbInterface",
    components = "dagger.hilt.components.SingletonComponent"
)
public class UsbInterfaceRegistration {
}
