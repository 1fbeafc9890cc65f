package di.registry;

import aggregation.ComponentContribution;

/**
 * Installs ConnectModule into the singleton graph.
 */
@ComponentContribution(
    modules = "com.mi.earphone.bluetoothsdk.di.ConnectModule",
    components = "dagger.hilt.components.SingletonComponent"
)
public class ConnectModuleRegistration {
}
