package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers MineEntryPoint from the mine export package with Hilt's singleton component.
 */
@AggregatedDeps(
    entryPoints = "com.mi.earphone.mine.export.MineEntryPoint",
    components = "dagger.hilt.components.SingletonComponent"
)
public class MineEntryPointRegistration {
}
