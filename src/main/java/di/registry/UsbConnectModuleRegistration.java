package di.registry;

import aggregation.ComponentContribution;

/**
 * Installs UsbConnectModule into the singleton graph.
 */
@ComponentContribution(
    modules = "com.mi.earphone.bluetoothsdk.di.UsbConnectModule",
    components = "dagger.hilt.components.SingletonComponent"
)
public class UsbConnectModuleRegistration {
}
