package com.xiaomi.fitness.feedback.bugreport;

import j9.e_2;
import j9.h_2;
import j9.p_2;
import j9.r_2;
import j9.s_2;

@e_2
@r_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@s_2
public final class FeedbackTypesViewModelKeySet_Provider implements h_2<String> {
    /**
     * The provider holds no state, so one shared instance serves every caller.
     */
    public static FeedbackTypesViewModelKeySet_Provider create() {
        return InstanceHolder.getInstance();
    }

    public static String provideKeySet() {
        // Wraps the module's key so that get and the static path yield the same value.
        return p_2.f(BugReportModule.FeedbackTypesViewModelKeyModule.provideFeedbackTypesViewModelKey());
    }

    @Override
    public String get() {
        return provideKeySet();
    }

    public static final class InstanceHolder {
        public static final FeedbackTypesViewModelKeySet_Provider INSTANCE = new FeedbackTypesViewModelKeySet_Provider();

        public static FeedbackTypesViewModelKeySet_Provider getInstance() {
            return INSTANCE;
        }
    }
}
