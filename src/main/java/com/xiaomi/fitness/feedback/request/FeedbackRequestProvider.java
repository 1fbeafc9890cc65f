/*
 * A Dagger factory that builds a new FeedbackRequest on each get call. The factory is a single
 * instance held in a nested holder class, so getInstance returns the same object every time. The
 * static createRequest lets code build the same request without a factory.
 */
package com.xiaomi.fitness.feedback.request;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FeedbackRequestProvider implements Factory<FeedbackRequest> {
    public static final class InstanceHolder {
        public static final FeedbackRequestProvider INSTANCE = new FeedbackRequestProvider();
    }

    public static FeedbackRequestProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static FeedbackRequest createRequest() {
        return new FeedbackRequest();
    }

    @Override
    public FeedbackRequest get() {
        return createRequest();
    }
}
