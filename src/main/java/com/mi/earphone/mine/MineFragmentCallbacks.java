package com.mi.earphone.mine;

import h8.e_2;

/**
 * Hilt_MineActivity.inject casts its component to this type. Despite the name, it injects
 * MineActivity.
 */
@e_2(j8.a_2.class)
@u8.a_2(topLevelClass = MineActivity.class)
@w8.e_2
public interface MineFragmentCallbacks {
  void injectMineActivity(MineActivity mineActivity);
}
