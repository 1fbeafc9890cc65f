package com.mi.earphone.main;

/**
 * Activity-component entry point; Hilt_MainActivity casts its component to this to inject
 * MainActivity.
 */
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = MainActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface MainPageCallbacks {
  void inject(MainActivity mainActivity);
}
