package di.registry;

import aggregation.ComponentContribution;

/**
 * Binds DebugViewModel into each ViewModelComponent so the factory can create it.
 */
@ComponentContribution(
    modules = "com.xiaomi.fitness.debug.function.DebugViewModel_HiltModules.BindsModule",
    components = "dagger.hilt.android.components.ViewModelComponent"
)
public class DebugViewModelBindsRegistration {
}
