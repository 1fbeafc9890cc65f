package com.xiaomi.fitness.debug.function;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import f8.h_2;
import f8.i_2;

import h8.e_2;

import j8.f_2;

@u8.a_2(
        topLevelClass = DebugViewModel.class
)
public final class DebugFunctionModule {
    @h_2
    @e_2(j8.b.class)
    public static final class ViewModelKeyModule {
        @i_2
        @l9.e_2
        @HiltViewModelMap.KeySet
        public static String provideViewModelKey() {
            // This key must equal the string on bindDebugViewModel and DebugViewModel's class
            // name, so the key set and map entry refer to the same ViewModel.
            return "com.xiaomi.fitness.debug.function.DebugViewModel";
        }
    }

    @h_2
    @e_2(f_2.class)
    public static abstract class DebugViewModelBindingModule {
        @f8.a_2
        @l9.d_2
        @l9.h_2("com.xiaomi.fitness.debug.function.DebugViewModel")
        @HiltViewModelMap
        public abstract ViewModel bindDebugViewModel(DebugViewModel viewModel);
    }

}
