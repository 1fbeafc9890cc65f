package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Installs the region select list view model's binds module into the view model component, where
 * that view model is bound.
 */
@AggregatedDeps(
    modules = "com.xiaomi.fitness.login.region.RegionSelectListViewModel_HiltModules.BindsModule",
    components = "dagger.hilt.android.components.ViewModelComponent"
)
public class RegionSelectListBindsRegistration {
}
