package di.registry;

import aggregation.ComponentContribution;

/**
 * Supplies the DeviceSetMoreVM key at the activity-retained scope.
 */
@ComponentContribution(
    modules = "com.mi.earphone.settings.ui.DeviceSetMoreVM_HiltModules.KeyModule",
    components = "dagger.hilt.android.components.ActivityRetainedComponent"
)
public class DeviceSetMoreKeyRegistration {
}
