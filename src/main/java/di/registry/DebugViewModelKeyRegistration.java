package di.registry;

import aggregation.ComponentContribution;

/**
 * Supplies the DebugViewModel key at the activity-retained scope.
 */
@ComponentContribution(
    modules = "com.xiaomi.fitness.debug.function.DebugViewModel_HiltModules.KeyModule",
    components = "dagger.hilt.android.components.ActivityRetainedComponent"
)
public class DebugViewModelKeyRegistration {
}
