/*
 * Entry point on the activity component; Hilt_RegionSelectActivity casts its component to this
 * type to inject a RegionSelectActivity's fields.
 */
package com.xiaomi.fitness.login.region;

import dagger.hilt.InstallIn;

@dagger.hilt.internal.GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = RegionSelectActivity.class)
public interface RegionCallbacks {
  void inject(RegionSelectActivity regionSelectActivity);
}
