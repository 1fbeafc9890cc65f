package di.registry;

import aggregation.ComponentContribution;

/**
 * Installs PrivacyModule into SingletonComponent.
 */
@ComponentContribution(
    modules = "com.xiaomi.fitness.privacy.di.PrivacyModule",
    components = "dagger.hilt.components.SingletonComponent"
)
public class PrivacyModuleRegistration {
}
