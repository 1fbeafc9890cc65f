package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Installs the privacy view model's binds module into the view model component, where that view
 * model is bound.
 */
@AggregatedDeps(
    modules = "com.xiaomi.fitness.login.privacy.PrivacyViewModel_HiltModules.BindsModule",
    components = "dagger.hilt.android.components.ViewModelComponent"
)
public class PrivacyViewModelBindsRegistration {
}
