/*
 * Supplies the FeedbackViewModel key for the HiltViewModelMap key set through a stateless
 * singleton factory. create returns the one shared InstanceHolder instance. get defers to
 * provideKeySet, which reads the key from BugReportViewModelModule and checks it with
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
public final class FeedbackViewModelKeySet_Provider implements Factory<String> {
    public static FeedbackViewModelKeySet_Provider create() {
        return InstanceHolder.getInstance();
    }

    public static String provideKeySet() {
        // A null from the provides method makes checkNotNullFromProvides throw, so no null key can
        // reach the key set.
        return Preconditions.checkNotNullFromProvides(BugReportViewModelModule.FeedbackViewModelKeyModule.provideFeedbackViewModelKey());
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
