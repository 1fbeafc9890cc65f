package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Installs Hilt's SavedStateHandle module into the activity-retained component, where view models
 * get their saved-state handles.
 */
@AggregatedDeps(
    modules = "dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule",
    components = "dagger.hilt.android.components.ActivityRetainedComponent"
)
public class SavedStateHandleModuleRegistration {
}
