package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the upload file manager entry point of the feedback export package with Hilt's
 * singleton component.
 */
@AggregatedDeps(
    entryPoints = "com.xiaomi.fitness.feedback.export.UploadFileManagerPoint",
    components = "dagger.hilt.components.SingletonComponent"
)
public class UploadFileManagerPointRegistration {
}
