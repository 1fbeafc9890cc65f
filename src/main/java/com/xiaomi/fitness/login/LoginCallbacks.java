package com.xiaomi.fitness.login;

/**
 * Entry point that Hilt_SplashActivity.inject casts its component to in order to inject
 * SplashActivity.
 */
@u8.a_2(
    topLevelClass = SplashActivity.class
)
@h8.e_2(j8.a_2.class)
@w8.e_2
public interface LoginCallbacks {
  void injectSplashActivity(SplashActivity splashActivity);
}
