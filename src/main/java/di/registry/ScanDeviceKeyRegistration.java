package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Installs the scan device view model's key module into the activity-retained component, which
 * marks that view model as injectable.
 */
@AggregatedDeps(
    modules = "com.mi.earphone.device.manager.ui.scan.ScanDeviceViewModel_HiltModules.KeyModule",
    components = "dagger.hilt.android.components.ActivityRetainedComponent"
)
public class ScanDeviceKeyRegistration {
}
