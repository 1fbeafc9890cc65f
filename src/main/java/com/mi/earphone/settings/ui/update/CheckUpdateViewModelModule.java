package com.mi.earphone.settings.ui.update;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import l9.d_2;

@u8.a_2(
        topLevelClass = CheckUpdateViewModel.class
)
public final class CheckUpdateViewModelModule {
    /**
     * Publishes the key string that marks this view model as one Hilt may create.
     */
    @h8.e_2({j8.b.class})
    @f8.h_2
    public static final class KeyModule {

        @f8.i_2
        @l9.e_2
        @HiltViewModelMap.KeySet
        public static String provideViewModelKey() {
            // Must equal the key in the bind below and the class's full name, or the view model
            // will not be found.
            return "com.mi.earphone.settings.ui.update.CheckUpdateViewModel";
        }
    }

    @f8.h_2
    @h8.e_2({j8.f_2.class})
    public abstract static class BindsModule {
        // Places the view model into the Hilt view model map under the same key as the key set.
        @f8.a_2
        @d_2
        @l9.h_2("com.mi.earphone.settings.ui.update.CheckUpdateViewModel")
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(CheckUpdateViewModel viewModel);
    }
}
