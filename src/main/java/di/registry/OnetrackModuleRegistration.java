package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the statistics OnetrackModule for installation in Hilt's singleton component.
 */
@AggregatedDeps(
    modules = "com.mi.earphone.statistics.OnetrackModule",
    components = "dagger.hilt.components.SingletonComponent"
)
public class OnetrackModuleRegistration {
}
