/*
 * Registers DebugViewModel with Hilt's view model support in two halves. Its class name is added
 * to the key set in the activity-retained component, and the view model itself is bound into a
 * string-keyed map in the view model component. The key string must be identical in both places,
 * or the name in the set will not find its map entry.
 */
package com.xiaomi.fitness.debug.function;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ViewModelComponent;

@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = DebugViewModel.class
)
public final class DebugFunctionModule {
    @Module
    @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class ViewModelKeyModule {
        @Provides
        @dagger.multibindings.IntoSet
        @HiltViewModelMap.KeySet
        public static String provideViewModelKey() {
            // Must equal the StringKey on bindDebugViewModel below, character for character.
            return "com.xiaomi.fitness.debug.function.DebugViewModel";
        }
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class DebugViewModelBindingModule {
        @dagger.Binds
        @dagger.multibindings.IntoMap
        @dagger.multibindings.StringKey("com.xiaomi.fitness.debug.function.DebugViewModel")
        @HiltViewModelMap
        public abstract ViewModel bindDebugViewModel(DebugViewModel viewModel);
    }

}
