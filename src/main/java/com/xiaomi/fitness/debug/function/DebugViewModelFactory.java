package com.xiaomi.fitness.debug.function;

import j9.e_2;
import j9.h_2;
import j9.r_2;
import j9.s_2;

/**
 * Stateless provider: every get() builds a new DebugViewModel, with no caching here.
 */
@e_2
@r_2
@s_2
public final class DebugViewModelFactory implements h_2<DebugViewModel> {
    /**
     * The holder class defers creating the shared factory until first use.
     */
    public static final class DebugViewModelHolder {
        public static final DebugViewModelFactory INSTANCE = new DebugViewModelFactory();

        public static DebugViewModelFactory getInstance() {
            return INSTANCE;
        }
    }

    public static DebugViewModelFactory create() {
        return DebugViewModelFactory.DebugViewModelHolder.getInstance();
    }

    public static DebugViewModel newInstance() {
        return new DebugViewModel();
    }

    @Override
    public DebugViewModel get() {
        return newInstance();
    }
}
