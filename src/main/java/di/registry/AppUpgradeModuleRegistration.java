package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the app-upgrade module for installation in Hilt's singleton component.
 */
@AggregatedDeps(
    modules = "com.mi.earphone.appupgrade.di.AppUpgradeModule",
    components = "dagger.hilt.components.SingletonComponent"
)
public class AppUpgradeModuleRegistration {
}
