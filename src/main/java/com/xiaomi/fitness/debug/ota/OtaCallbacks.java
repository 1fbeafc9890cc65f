/*
 * Hilt entry point on the fragment component whose inject method fills OtaManualDialog's injected
 * members.
 */
package com.xiaomi.fitness.debug.ota;

import dagger.hilt.InstallIn;

@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = OtaManualDialog.class
)
@InstallIn({dagger.hilt.android.components.FragmentComponent.class})
@dagger.hilt.internal.GeneratedEntryPoint
public interface OtaCallbacks {
    void inject(OtaManualDialog manualDialog);
}
