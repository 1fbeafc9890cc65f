/*
 * Entry point in the activity component. Its one method fills the injected fields of an
 * AudioMeetingTranslateActivity, and the activity's Hilt base class casts its component to this
 * type to call it.
 */
package com.mi.earphone.settings.translate.audiomeeting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AudioMeetingTranslateActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AudioMeetingTranslateActivity_GeneratedInjector {
  void injectAudioMeetingTranslateActivity(AudioMeetingTranslateActivity audioMeetingTranslateActivity);
}
