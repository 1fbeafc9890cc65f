package di.registry;

import aggregation.ComponentContribution;

/**
 * Installs FeedbackSingleModule into the singleton graph.
 */
@ComponentContribution(
    modules = "com.xiaomi.fitness.feedback.di.FeedbackSingleModule",
    components = "dagger.hilt.components.SingletonComponent"
)
public class FeedbackSingleModuleRegistration {
}
