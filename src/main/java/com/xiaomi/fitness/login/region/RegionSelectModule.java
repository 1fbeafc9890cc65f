/*
 * Registers RegionViewModel with Hilt's view model map. KeyModule adds its class name to the key
 * set in the activity-retained component, and BindsModule binds an instance under the same string
 * key in the ViewModel component.
 */
package com.xiaomi.fitness.login.region;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.multibindings.IntoMap;

@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = RegionViewModel.class
)
public final class RegionSelectModule {
    @dagger.hilt.InstallIn({dagger.hilt.android.components.ActivityRetainedComponent.class})
    @dagger.Module
    public static final class KeyModule {

        @dagger.Provides
        @dagger.multibindings.IntoSet
        @HiltViewModelMap.KeySet
        public static String provideViewModelKey() {
            // Must match bindViewModel's StringKey exactly; the key set marks the class as
            // available, and the map supplies the instance.
            return "com.xiaomi.fitness.login.region.RegionViewModel";
        }
    }

    @dagger.Module
    @dagger.hilt.InstallIn({dagger.hilt.android.components.ViewModelComponent.class})
    public abstract static class BindsModule {
        @dagger.Binds
        @IntoMap
        @dagger.multibindings.StringKey("com.xiaomi.fitness.login.region.RegionViewModel")
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(RegionViewModel viewModel);
    }
}
