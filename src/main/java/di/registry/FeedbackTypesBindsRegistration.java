package di.registry;

import aggregation.ComponentContribution;

/**
 * Binds FeedbackTypesViewModel into each ViewModelComponent for the factory.
 */
@ComponentContribution(
    modules = "com.xiaomi.fitness.feedback.bugreport.FeedbackTypesViewModel_HiltModules.BindsModule",
    components = "dagger.hilt.android.components.ViewModelComponent"
)
public class FeedbackTypesBindsRegistration {
}
