package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the MinePoint entry point with Hilt's singleton component.
 */
@AggregatedDeps(
    entryPoints = "com.mi.earphone.mine.di.MinePoint",
    components = "dagger.hilt.components.SingletonComponent"
)
public class MinePointRegistration {
}
