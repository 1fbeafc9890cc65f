/*
 * Supplies CheckUpdateManager instances by calling its no-argument constructor. The factory holds
 * no state, so create always returns the one instance kept in InstanceHolder. get builds a new
 * manager on every call, so whether one manager is shared depends on the component keeping the
 * result.
 */
package com.mi.earphone.settings.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata(
        "javax.inject.Singleton"
)
public final class CheckUpdateManagerFactory implements Factory<CheckUpdateManager> {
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
        public static final CheckUpdateManagerFactory INSTANCE = new CheckUpdateManagerFactory();

        public static CheckUpdateManagerFactory getInstance() {
            return INSTANCE;
        }
    }
}
