package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Installs the debug view model's key module into the activity-retained component so that the view
 * model factory accepts it.
 */
@AggregatedDeps(
    modules = "com.xiaomi.fitness.debug.function.DebugViewModel_HiltModules.KeyModule",
    components = "dagger.hilt.android.components.ActivityRetainedComponent"
)
public class DebugViewModelKeyRegistration {
}
