package com.mi.earphone.settings.ui.voicetranslation.realtime;

import dagger.hilt.InstallIn;

/**
 * Injector entry point of AudioRealtimeTransTextActivity, implemented by the app graph's activity component.
 */
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = AudioRealtimeTransTextActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface AudioRealtimeTransTextActivityComponent {
  void inject(AudioRealtimeTransTextActivity activity);
}
