/*
 * Dagger factory that builds DebugViewModel through its no-argument constructor; no scope is
 * recorded, so every get call yields a new view model.
 */
package com.xiaomi.fitness.debug.function;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DebugViewModelFactory implements Factory<DebugViewModel> {
    /**
     * The nested holder defers creating the single shared factory until create first touches it,
     * relying on Java's lazy class initialization.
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
