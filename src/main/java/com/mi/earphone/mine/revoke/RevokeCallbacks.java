package com.mi.earphone.mine.revoke;

import dagger.hilt.InstallIn;

/**
 * Injector entry point of RevokeDescActivity, implemented by the app graph's activity component.
 */
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = RevokeDescActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface RevokeCallbacks {
  void injectRevokeDescActivity(RevokeDescActivity revokeDescActivity);
}
