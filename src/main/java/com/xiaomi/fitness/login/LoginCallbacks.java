/*
 * Hilt entry point installed in the activity component; Hilt_SplashActivity casts its component to
 * this interface to inject SplashActivity.
 */
package com.xiaomi.fitness.login;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = SplashActivity.class
)
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface LoginCallbacks {
  void injectSplashActivity(SplashActivity splashActivity);
}
