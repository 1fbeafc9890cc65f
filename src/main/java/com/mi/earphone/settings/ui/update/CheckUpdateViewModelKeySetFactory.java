package com.mi.earphone.settings.ui.update;

import j9.p_2;
import j9.r_2;
import j9.s_2;

@j9.e_2
@r_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@s_2
public final class CheckUpdateViewModelKeySetFactory implements j9.h_2<String> {
    @Override
    public String get() {
        return provideKeySet();
    }

    public static CheckUpdateViewModelKeySetFactory create() {
        return InstanceHolder.getInstance();
    }

    public static String provideKeySet() {
        // The key comes from the module so both stay the same string.
        return p_2.f(CheckUpdateViewModelModule.KeyModule.provideViewModelKey());
    }

    public static final class InstanceHolder {
        public static final CheckUpdateViewModelKeySetFactory INSTANCE = new CheckUpdateViewModelKeySetFactory();

        public static CheckUpdateViewModelKeySetFactory getInstance() {
            return INSTANCE;
        }
    }
}
