package di.registry;

import aggregation.ComponentContribution;

/**
 * Binds LoginViewModel into each ViewModelComponent for the factory.
 */
@ComponentContribution(
    modules = "com.xiaomi.fitness.login.LoginViewModel_HiltModules.BindsModule",
    components = "dagger.hilt.android.components.ViewModelComponent"
)
public class LoginViewModelBindsRegistration {
}
