package com.xiaomi.fitness.feedback;

import j9.e_2;
import j9.h_2;
import j9.r_2;
import j9.s_2;

/**
 * The annotation value names the Singleton scope. get() itself still returns a new UploadFileImpl
 * on every call.
 */
@e_2
@r_2
@s_2(
        value = "javax.inject.Singleton"
)
public final class UploadFileImplFactory implements h_2<UploadFileImpl> {
    /**
     * The holder class defers creating the shared stateless factory until first use.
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
