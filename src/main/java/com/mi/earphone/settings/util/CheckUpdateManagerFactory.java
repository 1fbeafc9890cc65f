package com.mi.earphone.settings.util;

import j9.e_2;
import j9.h_2;
import j9.r_2;
import j9.s_2;

@e_2
@r_2
@s_2(
        "javax.inject.Singleton"
)
public final class CheckUpdateManagerFactory implements h_2<CheckUpdateManager> {
    @Override
    public CheckUpdateManager get() {
        return newInstance();
    }

    public static CheckUpdateManagerFactory create() {
        return InstanceHolder.getInstance();
    }

    public static CheckUpdateManager newInstance() {
        return new CheckUpdateManager();
    }

    public static final class InstanceHolder {
        /**
         * The factory keeps no state, so one holder instance is shared by all.
         */
        public static final CheckUpdateManagerFactory INSTANCE = new CheckUpdateManagerFactory();

        public static CheckUpdateManagerFactory getInstance() {
            return INSTANCE;
        }
    }
}
