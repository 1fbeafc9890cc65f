/*
 * Hilt entry point on the activity component whose inject method fills DebugActivity's injected
 * members.
 */
package com.xiaomi.fitness.debug.function;

import dagger.hilt.InstallIn;

@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = DebugActivity.class
)
@InstallIn({dagger.hilt.android.components.ActivityComponent.class})
@dagger.hilt.internal.GeneratedEntryPoint
public interface DebugFunctionCallbacks {
    void inject(DebugActivity activity);
}
