package di.registry;

import aggregation.ComponentContribution;

/**
 * Makes OneTrackPoint available from the singleton graph.
 */
@ComponentContribution(
    entryPoints = "com.mi.earphone.statistics.export.OneTrackPoint",
    components = "dagger.hilt.components.SingletonComponent"
)
public class OneTrackPointRegistration {
}
