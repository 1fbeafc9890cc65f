package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the region manager entry point of the login export package with Hilt's singleton
 * component.
 */
@AggregatedDeps(
    entryPoints = "com.mi.earphone.login.export.RegionManagerPoint",
    components = "dagger.hilt.components.SingletonComponent"
)
public class RegionManagerPointRegistration {
}
