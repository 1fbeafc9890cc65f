package com.mi.earphone.mine.revoke;

import dagger.hilt.InstallIn;

/**
 * Injector entry point of RevokeWarnActivity, implemented by the app graph's activity component.
 */
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = RevokeWarnActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface RevokeActivityCallbacks {
  void injectRevokeWarnActivity(RevokeWarnActivity revokeWarnActivity);
}
