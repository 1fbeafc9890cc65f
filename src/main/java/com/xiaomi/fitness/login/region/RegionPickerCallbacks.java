/*
 * Entry point on the activity component; Hilt_RegionSelectListActivity casts its component to this
 * type to inject a RegionSelectListActivity's fields.
 */
package com.xiaomi.fitness.login.region;

import dagger.hilt.InstallIn;

@dagger.hilt.internal.GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = RegionSelectListActivity.class)
public interface RegionPickerCallbacks {
  void inject(RegionSelectListActivity regionSelectListActivity);
}
