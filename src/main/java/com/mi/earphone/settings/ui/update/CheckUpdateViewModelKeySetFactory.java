/*
 * Supplies the key string that marks CheckUpdateViewModel as a Hilt view model. get and
 * provideKeySet both return what CheckUpdateViewModelModule.KeyModule provides, and a null result
 * is rejected by checkNotNullFromProvides.
 */
package com.mi.earphone.settings.ui.update;

import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class CheckUpdateViewModelKeySetFactory implements dagger.internal.Factory<String> {
    @Override
    public String get() {
        return provideKeySet();
    }

    public static CheckUpdateViewModelKeySetFactory create() {
        return InstanceHolder.getInstance();
    }

    public static String provideKeySet() {
        return Preconditions.checkNotNullFromProvides(CheckUpdateViewModelModule.KeyModule.provideViewModelKey());
    }

    /**
     * The factory holds no state, so one shared instance serves every create call.
     */
    public static final class InstanceHolder {
        public static final CheckUpdateViewModelKeySetFactory INSTANCE = new CheckUpdateViewModelKeySetFactory();

        public static CheckUpdateViewModelKeySetFactory getInstance() {
            return INSTANCE;
        }
    }
}
