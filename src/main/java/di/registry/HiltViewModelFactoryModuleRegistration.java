package di.registry;

import aggregation.ComponentContribution;

/**
 * Installs Hilt's ViewModel factory module into each ViewModelComponent.
 */
@ComponentContribution(
    modules = "dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule",
    components = "dagger.hilt.android.components.ViewModelComponent"
)
public class HiltViewModelFactoryModuleRegistration {
}
