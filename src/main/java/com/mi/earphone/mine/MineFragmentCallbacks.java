/*
 * Entry point in the activity component; Hilt_MineActivity casts its component to this type to
 * inject a MineActivity.
 */
package com.mi.earphone.mine;

import dagger.hilt.InstallIn;

@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = MineActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface MineFragmentCallbacks {
  void injectMineActivity(MineActivity mineActivity);
}
