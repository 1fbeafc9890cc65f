package di.registry;

import aggregation.ComponentContribution;

/**
 * Binds FeedbackViewModel into each ViewModelComponent for the factory.
 */
@ComponentContribution(
    modules = "com.xiaomi.fitness.feedback.bugreport.FeedbackViewModel_HiltModules.BindsModule",
    components = "dagger.hilt.android.components.ViewModelComponent"
)
public class FeedbackViewModelBindsRegistration {
}
