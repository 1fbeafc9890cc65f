package di.registry;

import aggregation.ComponentContribution;

/**
 * Supplies the LoginViewModel key at the activity-retained scope.
 */
@ComponentContribution(
    modules = "com.xiaomi.fitness.login.LoginViewModel_HiltModules.KeyModule",
    components = "dagger.hilt.android.components.ActivityRetainedComponent"
)
public class LoginViewModelKeyRegistration {
}
