package di.registry;

import aggregation.ComponentContribution;

/**
 * Installs OnetrackModule into the singleton graph.
 */
@ComponentContribution(
    modules = "com.mi.earphone.statistics.OnetrackModule",
    components = "dagger.hilt.components.SingletonComponent"
)
public class OnetrackModuleRegistration {
}
