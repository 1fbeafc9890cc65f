package com.mi.earphone.mine;

import h8.e_2;

/**
 * Hilt_MineFragment.inject casts its component to this type to inject MineFragment.
 */
@e_2(j8.c_2.class)
@u8.a_2(topLevelClass = MineFragment.class)
@w8.e_2
public interface MineCallbacks {
  void injectMineFragment(MineFragment mineFragment);
}
