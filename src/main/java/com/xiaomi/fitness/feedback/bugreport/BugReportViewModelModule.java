/*
 * Registers FeedbackViewModel with Hilt's view-model lookup. A binding in the view-model component
 * places it in the string-keyed ViewModel map. A provider in the activity-retained component adds
 * the matching key to the HiltViewModelMap key set.
 */
package com.xiaomi.fitness.feedback.bugreport;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.hilt.InstallIn;

import dagger.multibindings.IntoMap;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = FeedbackViewModel.class)
public final class BugReportViewModelModule {
    @dagger.Module
    @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public abstract static class FeedbackViewModelBindingModule {
        @dagger.Binds
        @IntoMap
        @dagger.multibindings.StringKey("com.xiaomi.fitness.feedback.bugreport.FeedbackViewModel")
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(FeedbackViewModel feedbackViewModel);
    }

    @dagger.Module
    @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class FeedbackViewModelKeyModule {
        @dagger.Provides
        @dagger.multibindings.IntoSet
        @HiltViewModelMap.KeySet
        public static String provideFeedbackViewModelKey() {
            // Has to stay identical to the StringKey on bindViewModel above, because the key set
            // and the map are matched by this string.
            return "com.xiaomi.fitness.feedback.bugreport.FeedbackViewModel";
        }
    }
}
