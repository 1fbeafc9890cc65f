package di.registry;

import aggregation.ComponentContribution;

/**
 * Makes RegionManagerPoint available from the singleton graph.
 */
@ComponentContribution(
    entryPoints = "com.mi.earphone.login.export.RegionManagerPoint",
    components = "dagger.hilt.components.SingletonComponent"
)
public class RegionManagerPointRegistration {
}
