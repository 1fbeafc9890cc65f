package di.registry;

import aggregation.ComponentContribution;

/**
 * Supplies the PrivacyViewModel key at the activity-retained scope.
 */
@ComponentContribution(
    modules = "com.xiaomi.fitness.login.privacy.PrivacyViewModel_HiltModules.KeyModule",
    components = "dagger.hilt.android.components.ActivityRetainedComponent"
)
public class PrivacyViewModelKeyRegistration {
}
