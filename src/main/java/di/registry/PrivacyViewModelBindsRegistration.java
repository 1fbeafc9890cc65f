package di.registry;

import aggregation.ComponentContribution;

/**
 * Binds PrivacyViewModel into each ViewModelComponent for the factory.
 */
@ComponentContribution(
    modules = "com.xiaomi.fitness.login.privacy.PrivacyViewModel_HiltModules.BindsModule",
    components = "dagger.hilt.android.components.ViewModelComponent"
)
public class PrivacyViewModelBindsRegistration {
}
