package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Installs the login view model's key module into the activity-retained component, which marks it
 * as injectable.
 */
@AggregatedDeps(
    modules = "com.xiaomi.fitness.login.LoginViewModel_HiltModules.KeyModule",
    components = "dagger.hilt.android.components.ActivityRetainedComponent"
)
public class LoginViewModelKeyRegistration {
}
