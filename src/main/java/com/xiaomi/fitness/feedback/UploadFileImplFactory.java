/*
 * Dagger factory for UploadFileImpl through its no-argument constructor. get returns a new object
 * on every call; the Singleton scope recorded in the metadata is applied by the component that
 * wraps this provider, not here.
 */
package com.xiaomi.fitness.feedback;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata(
        value = "javax.inject.Singleton"
)
public final class UploadFileImplFactory implements Factory<UploadFileImpl> {
    /**
     * The holder defers creating the shared factory until create first touches it.
     */
    public static final class UploadFileImplHolder {
        public static final UploadFileImplFactory INSTANCE = new UploadFileImplFactory();

        public static UploadFileImplFactory getInstance() {
            return INSTANCE;
        }
    }

    public static UploadFileImplFactory create() {
        return UploadFileImplFactory.UploadFileImplHolder.getInstance();
    }

    public static UploadFileImpl newInstance() {
        return new UploadFileImpl();
    }

    @Override
    public UploadFileImpl get() {
        return newInstance();
    }
}
