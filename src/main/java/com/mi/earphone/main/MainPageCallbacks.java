package com.mi.earphone.main;

@h8.e_2(j8.a_2.class)
@u8.a_2(
    topLevelClass = MainActivity.class
)
@w8.e_2
public interface MainPageCallbacks {
  /**
   * Called once per activity from Hilt_MainActivity.inject to fill its fields.
   */
  void inject(MainActivity mainActivity);
}
