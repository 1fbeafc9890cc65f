package com.xiaomi.fitness.debug.function;

import j9.e_2;
import j9.h_2;
import j9.p_2;
import j9.r_2;
import j9.s_2;

@e_2
@r_2(
        value = "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@s_2
public final class DebugViewModelKeySetFactory implements h_2<String> {
    public static final class DebugViewModelKeySetHolder {
        public static final DebugViewModelKeySetFactory INSTANCE = new DebugViewModelKeySetFactory();

        public static DebugViewModelKeySetFactory getInstance() {
            return INSTANCE;
        }
    }

    public static DebugViewModelKeySetFactory create() {
        return DebugViewModelKeySetFactory.DebugViewModelKeySetHolder.getInstance();
    }

    /**
     * Returns provideViewModelKey's string passed through p_2.f. Renaming DebugViewModel means
     * updating both module strings together.
     */
    public static String provideKeySet() {
        return p_2.f(DebugFunctionModule.ViewModelKeyModule.provideViewModelKey());
    }

    @Override
    public String get() {
        return provideKeySet();
    }
}
