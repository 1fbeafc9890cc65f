package di.registry;

import aggregation.ComponentContribution;

/**
 * Binds CheckUpdateViewModel into each ViewModelComponent for the factory.
 */
@ComponentContribution(
    modules = "com.mi.earphone.settings.ui.update.CheckUpdateViewModel_HiltModules.BindsModule",
    components = "dagger.hilt.android.components.ViewModelComponent"
)
public class CheckUpdateBindsRegistration {
}
