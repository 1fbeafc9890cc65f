package com.xiaomi.fitness.feedback.bugreport;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import h8.e_2;

import l9.d_2;

/**
 * Binds FeedbackViewModel into Hilt's map of view models.
 */
@u8.a_2(topLevelClass = FeedbackViewModel.class)
public final class BugReportViewModelModule {
    @f8.h_2
    @e_2(j8.f_2.class)
    public abstract static class FeedbackViewModelBindingModule {
        @f8.a_2
        @d_2
        @l9.h_2("com.xiaomi.fitness.feedback.bugreport.FeedbackViewModel")
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(FeedbackViewModel feedbackViewModel);
    }

    @f8.h_2
    @e_2(j8.b.class)
    public static final class FeedbackViewModelKeyModule {
        @f8.i_2
        @l9.e_2
        @HiltViewModelMap.KeySet
        public static String provideFeedbackViewModelKey() {
            // Must match the key on bindViewModel exactly. A rename touches both.
            return "com.xiaomi.fitness.feedback.bugreport.FeedbackViewModel";
        }
    }
}
