/*
 * Registers CheckUpdateViewModel with Hilt's view model map in two halves. KeyModule adds the
 * class name to the key set in the activity-retained component. BindsModule maps that same name to
 * the view model inside the view model component. The two strings must stay identical, or the
 * fragment's default factory cannot match the key to the binding.
 */
package com.mi.earphone.settings.ui.update;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.multibindings.IntoMap;

@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = CheckUpdateViewModel.class
)
public final class CheckUpdateViewModelModule {
    @dagger.hilt.InstallIn({dagger.hilt.android.components.ActivityRetainedComponent.class})
    @dagger.Module
    public static final class KeyModule {

        @dagger.Provides
        @dagger.multibindings.IntoSet
        @HiltViewModelMap.KeySet
        public static String provideViewModelKey() {
            return "com.mi.earphone.settings.ui.update.CheckUpdateViewModel";
        }
    }

    @dagger.Module
    @dagger.hilt.InstallIn({dagger.hilt.android.components.ViewModelComponent.class})
    public abstract static class BindsModule {
        @dagger.Binds
        @IntoMap
        @dagger.multibindings.StringKey("com.mi.earphone.settings.ui.update.CheckUpdateViewModel")
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(CheckUpdateViewModel viewModel);
    }
}
