package com.xiaomi.fitness.feedback.bugreport;

import j9.e_2;
import j9.h_2;
import j9.p_2;
import j9.r_2;
import j9.s_2;

@e_2
@r_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@s_2
public final class FeedbackViewModelKeySet_Provider implements h_2<String> {
    /**
     * The provider is stateless, so the single held instance is returned.
     */
    public static FeedbackViewModelKeySet_Provider create() {
        return InstanceHolder.getInstance();
    }

    public static String provideKeySet() {
        // get delegates here, so every caller sees the same key.
        return p_2.f(BugReportViewModelModule.FeedbackViewModelKeyModule.provideFeedbackViewModelKey());
    }

    @Override
    public String get() {
        return provideKeySet();
    }

    public static final class InstanceHolder {
        public static final FeedbackViewModelKeySet_Provider INSTANCE = new FeedbackViewModelKeySet_Provider();

        public static FeedbackViewModelKeySet_Provider getInstance() {
            return INSTANCE;
        }
    }
}
