package di.registry;

import aggregation.ComponentContribution;

/**
 * Provides SavedStateHandle at the activity-retained scope, so it outlives configuration changes.
 */
@ComponentContribution(
    modules = "dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule",
    components = "dagger.hilt.android.components.ActivityRetainedComponent"
)
public class SavedStateHandleModuleRegistration {
}
