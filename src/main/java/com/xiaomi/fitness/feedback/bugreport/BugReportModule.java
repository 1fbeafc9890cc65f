package com.xiaomi.fitness.feedback.bugreport;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import h8.e_2;

import l9.d_2;

/**
 * Binds FeedbackTypesViewModel into Hilt's map of view models.
 */
@u8.a_2(topLevelClass = FeedbackTypesViewModel.class)
public final class BugReportModule {
    @f8.h_2
    @e_2(j8.f_2.class)
    public abstract static class FeedbackTypesViewModelBindingModule {
        @f8.a_2
        @d_2
        @l9.h_2("com.xiaomi.fitness.feedback.bugreport.FeedbackTypesViewModel")
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(FeedbackTypesViewModel feedbackTypesViewModel);
    }

    @f8.h_2
    @e_2(j8.b.class)
    public static final class FeedbackTypesViewModelKeyModule {
        @f8.i_2
        @l9.e_2
        @HiltViewModelMap.KeySet
        public static String provideFeedbackTypesViewModelKey() {
            // Must match the string on bindViewModel exactly. Renaming the class means updating
            // both.
            return "com.xiaomi.fitness.feedback.bugreport.FeedbackTypesViewModel";
        }
    }
}
