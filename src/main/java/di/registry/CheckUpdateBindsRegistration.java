package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Installs the check-update view model's binds module into the view model component, where that
 * view model itself is bound.
 */
@AggregatedDeps(
    modules = "com.mi.earphone.settings.ui.update.CheckUpdateViewModel_HiltModules.BindsModule",
    components = "dagger.hilt.android.components.ViewModelComponent"
)
public class CheckUpdateBindsRegistration {
}
