package di.registry;

import aggregation.ComponentContribution;

/**
 * Supplies the FeedbackTypesViewModel key at the activity-retained scope.
 */
@ComponentContribution(
    modules = "com.xiaomi.fitness.feedback.bugreport.FeedbackTypesViewModel_HiltModules.KeyModule",
    components = "dagger.hilt.android.components.ActivityRetainedComponent"
)
public class FeedbackTypesKeyRegistration {
}
