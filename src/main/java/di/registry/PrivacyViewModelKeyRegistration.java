package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Installs the privacy view model's key module into the activity-retained component, which marks
 * that view model as injectable.
 */
@AggregatedDeps(
    modules = "com.xiaomi.fitness.login.privacy.PrivacyViewModel_HiltModules.KeyModule",
    components = "dagger.hilt.android.components.ActivityRetainedComponent"
)
public class PrivacyViewModelKeyRegistration {
}
