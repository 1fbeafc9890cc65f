/*
 * Registers FeedbackTypesViewModel with Hilt's view-model lookup in two halves. A binding in the
 * view-model component puts the instance into a string-keyed ViewModel map. A provider in the
 * activity-retained component adds the same string to the HiltViewModelMap key set.
 */
package com.xiaomi.fitness.feedback.bugreport;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.hilt.InstallIn;

import dagger.multibindings.IntoMap;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = FeedbackTypesViewModel.class)
public final class BugReportModule {
    @dagger.Module
    @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public abstract static class FeedbackTypesViewModelBindingModule {
        @dagger.Binds
        @IntoMap
        @dagger.multibindings.StringKey("com.xiaomi.fitness.feedback.bugreport.FeedbackTypesViewModel")
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(FeedbackTypesViewModel feedbackTypesViewModel);
    }

    @dagger.Module
    @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class FeedbackTypesViewModelKeyModule {
        @dagger.Provides
        @dagger.multibindings.IntoSet
        @HiltViewModelMap.KeySet
        public static String provideFeedbackTypesViewModelKey() {
            // Must match the StringKey on bindViewModel exactly, since the key set entry and the
            // map entry are paired by this one string.
            return "com.xiaomi.fitness.feedback.bugreport.FeedbackTypesViewModel";
        }
    }
}
