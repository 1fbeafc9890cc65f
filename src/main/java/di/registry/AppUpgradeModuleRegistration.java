package di.registry;

import aggregation.ComponentContribution;

/**
 * Installs AppUpgradeModule into the singleton graph.
 */
@ComponentContribution(
    modules = "com.mi.earphone.appupgrade.di.AppUpgradeModule",
    components = "dagger.hilt.components.SingletonComponent"
)
public class AppUpgradeModuleRegistration {
}
