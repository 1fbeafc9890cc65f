package com.xiaomi.fitness.login.privacy;

import j8.a_2;

@w8.e_2
@h8.e_2(a_2.class)
@u8.a_2(topLevelClass = PrivacyActivity.class)
public interface PrivacyCallbacks {
  /**
   * Called once per activity from Hilt_PrivacyActivity.inject(), behind its injected flag.
   */
  void inject(PrivacyActivity privacyActivity);
}
