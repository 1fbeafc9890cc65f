/*
 * Entry point in the fragment component, through which Hilt_MineFragment injects a MineFragment's
 * fields.
 */
package com.mi.earphone.mine;

import dagger.hilt.InstallIn;

@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = MineFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface MineCallbacks {
  void injectMineFragment(MineFragment mineFragment);
}
