package di.registry;

import aggregation.ComponentContribution;

/**
 * Supplies the ScanDeviceViewModel key at the activity-retained scope.
 */
@ComponentContribution(
    modules = "com.mi.earphone.device.manager.ui.scan.ScanDeviceViewModel_HiltModules.KeyModule",
    components = "dagger.hilt.android.components.ActivityRetainedComponent"
)
public class ScanDeviceKeyRegistration {
}
