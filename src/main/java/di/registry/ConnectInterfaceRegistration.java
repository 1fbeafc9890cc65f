package di.registry;

import aggregation.ComponentContribution;

/**
 * Makes ConnectInterface available from SingletonComponent.
 */
@ComponentContribution(
    entryPoints = "com.mi.earphone.bluetoothsdk.di.ConnectInterface",
    components = "dagger.hilt.components.SingletonComponent"
)
public class ConnectInterfaceRegistration {
}
