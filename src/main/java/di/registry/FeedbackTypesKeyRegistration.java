package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Installs the feedback types view model's key module into the activity-retained component, which
 * marks it as injectable.
 */
@AggregatedDeps(
    modules = "com.xiaomi.fitness.feedback.bugreport.FeedbackTypesViewModel_HiltModules.KeyModule",
    components = "dagger.hilt.android.components.ActivityRetainedComponent"
)
public class FeedbackTypesKeyRegistration {
}
