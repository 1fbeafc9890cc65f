package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the MineBinds module for installation in Hilt's singleton component.
 */
@AggregatedDeps(
    modules = "com.mi.earphone.mine.di.MineBinds",
    components = "dagger.hilt.components.SingletonComponent"
)
public class MineBindsRegistration {
}
