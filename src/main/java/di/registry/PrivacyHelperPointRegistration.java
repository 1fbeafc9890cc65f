package di.registry;

import aggregation.ComponentContribution;

/**
 * Makes PrivacyHelperPoint available from the singleton graph.
 */
@ComponentContribution(
    entryPoints = "com.xiaomi.fitness.privacy.export.PrivacyHelperPoint",
    components = "dagger.hilt.components.SingletonComponent"
)
public class PrivacyHelperPointRegistration {
}
