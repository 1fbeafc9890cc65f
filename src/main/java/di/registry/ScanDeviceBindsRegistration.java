package di.registry;

import aggregation.ComponentContribution;

/**
 * Binds ScanDeviceViewModel into each ViewModelComponent for the factory.
 */
@ComponentContribution(
    modules = "com.mi.earphone.device.manager.ui.scan.ScanDeviceViewModel_HiltModules.BindsModule",
    components = "dagger.hilt.android.components.ViewModelComponent"
)
public class ScanDeviceBindsRegistration {
}
