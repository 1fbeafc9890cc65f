package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the main page module for installation in Hilt's singleton component.
 */
@AggregatedDeps(
    modules = "com.mi.earphone.main.di.MainPageModule",
    components = "dagger.hilt.components.SingletonComponent"
)
public class MainPageModuleRegistration {
}
