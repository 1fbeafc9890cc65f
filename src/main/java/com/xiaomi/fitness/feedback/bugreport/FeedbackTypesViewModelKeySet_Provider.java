/*
 * Supplies the FeedbackTypesViewModel key for the HiltViewModelMap key set through a stateless
 * singleton factory. create returns the one shared instance held by InstanceHolder. get delegates
 * to provideKeySet, which reads the key from BugReportModule and passes it through
 * checkNotNullFromProvides.
 */
package com.xiaomi.fitness.feedback.bugreport;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class FeedbackTypesViewModelKeySet_Provider implements Factory<String> {
    public static FeedbackTypesViewModelKeySet_Provider create() {
        return InstanceHolder.getInstance();
    }

    public static String provideKeySet() {
        // checkNotNullFromProvides throws if the provides method returns null, so a missing key
        // fails here rather than entering the set.
        return Preconditions.checkNotNullFromProvides(BugReportModule.FeedbackTypesViewModelKeyModule.provideFeedbackTypesViewModelKey());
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
