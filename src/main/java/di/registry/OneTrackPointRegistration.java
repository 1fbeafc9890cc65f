package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the OneTrackPoint entry point of the statistics package with Hilt's singleton
 * component.
 */
@AggregatedDeps(
    entryPoints = "com.mi.earphone.statistics.export.OneTrackPoint",
    components = "dagger.hilt.components.SingletonComponent"
)
public class OneTrackPointRegistration {
}
