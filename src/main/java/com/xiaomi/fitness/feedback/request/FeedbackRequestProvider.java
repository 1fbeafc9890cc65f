package com.xiaomi.fitness.feedback.request;

import j9.e_2;
import j9.h_2;
import j9.r_2;
import j9.s_2;

@e_2
@r_2
@s_2
public final class FeedbackRequestProvider implements h_2<FeedbackRequest> {
    /**
     * Holder class defers creating the singleton until getInstance is first called.
     */
    public static final class InstanceHolder {
        public static final FeedbackRequestProvider INSTANCE = new FeedbackRequestProvider();
    }

    public static FeedbackRequestProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static FeedbackRequest createRequest() {
        return new FeedbackRequest();
    }

    /**
     * Each call builds a new FeedbackRequest rather than handing out the shared provider's state.
     */
    @Override
    public FeedbackRequest get() {
        return createRequest();
    }
}
