package di.registry;

import aggregation.ComponentContribution;

/**
 * Makes UploadFileManagerPoint available from SingletonComponent.
 */
@ComponentContribution(
    entryPoints = "com.xiaomi.fitness.feedback.export.UploadFileManagerPoint",
    components = "dagger.hilt.components.SingletonComponent"
)
public class UploadFileManagerPointRegistration {
}
