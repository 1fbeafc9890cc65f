/*
 * Dagger factory that supplies the DebugViewModel key string under the HiltViewModelMap.KeySet
 * qualifier, calling the module's provides method afresh on each get.
 */
package com.xiaomi.fitness.debug.function;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata(
        value = "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@ScopeMetadata
public final class DebugViewModelKeySetFactory implements Factory<String> {
    /**
     * One shared factory, created lazily when create first touches this holder class.
     */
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
     * Returns provideViewModelKey's string passed through Preconditions.f. Renaming DebugViewModel means
     * updating both module strings together.
     */
    public static String provideKeySet() {
        // checkNotNullFromProvides throws if the provides method ever returns null, so a null
        // never reaches the key set.
        return Preconditions.checkNotNullFromProvides(DebugFunctionModule.ViewModelKeyModule.provideViewModelKey());
    }

    @Override
    public String get() {
        return provideKeySet();
    }
}
