package di.registry;

import aggregation.ComponentContribution;

/**
 * Supplies the FeedbackViewModel key at the activity-retained scope.
 */
@ComponentContribution(
    modules = "com.xiaomi.fitness.feedback.bugreport.FeedbackViewModel_HiltModules.KeyModule",
    components = "dagger.hilt.android.components.ActivityRetainedComponent"
)
public class FeedbackViewModelKeyRegistration {
}
