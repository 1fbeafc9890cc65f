package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the feedback module for installation in Hilt's singleton component.
 */
@AggregatedDeps(
    modules = "com.xiaomi.fitness.feedback.di.FeedbackSingleModule",
    components = "dagger.hilt.components.SingletonComponent"
)
public class FeedbackSingleModuleRegistration {
}
