package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Installs the scan device view model's binds module into the view model component, where that
 * view model is bound.
 */
@AggregatedDeps(
    modules = "com.mi.earphone.device.manager.ui.scan.ScanDeviceViewModel_HiltModules.BindsModule",
    components = "dagger.hilt.android.components.ViewModelComponent"
)
public class ScanDeviceBindsRegistration {
}
