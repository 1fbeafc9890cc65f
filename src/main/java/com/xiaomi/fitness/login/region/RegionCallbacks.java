package com.xiaomi.fitness.login.region;

import h8.e_2;

@w8.e_2
@e_2(j8.a_2.class)
@u8.a_2(topLevelClass = RegionSelectActivity.class)
public interface RegionCallbacks {
  /**
   * Called once per activity from Hilt_RegionSelectActivity.inject(), behind its injected flag.
   */
  void inject(RegionSelectActivity regionSelectActivity);
}
