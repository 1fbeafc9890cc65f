package di.registry;

import aggregation.ComponentContribution;

/**
 * Binds RegionSelectListViewModel into each ViewModelComponent for the factory.
 */
@ComponentContribution(
    modules = "com.xiaomi.fitness.login.region.RegionSelectListViewModel_HiltModules.BindsModule",
    components = "dagger.hilt.android.components.ViewModelComponent"
)
public class RegionSelectListBindsRegistration {
}
