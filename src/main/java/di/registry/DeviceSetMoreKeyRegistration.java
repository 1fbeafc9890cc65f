package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Installs the key module of DeviceSetMoreVM into the activity-retained component, which marks
 * that view model as injectable.
 */
@AggregatedDeps(
    modules = "com.mi.earphone.settings.ui.DeviceSetMoreVM_HiltModules.KeyModule",
    components = "dagger.hilt.android.components.ActivityRetainedComponent"
)
public class DeviceSetMoreKeyRegistration {
}
