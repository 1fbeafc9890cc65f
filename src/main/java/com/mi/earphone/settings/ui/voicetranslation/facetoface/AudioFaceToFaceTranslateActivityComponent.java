package com.mi.earphone.settings.ui.voicetranslation.facetoface;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point installed in the activity component, through which the Hilt base class injects
 * AudioFaceToFaceTranslateActivity.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = AudioFaceToFaceTranslateActivity.class
)
@GeneratedEntryPoint
public interface AudioFaceToFaceTranslateActivityComponent {
  void inject(AudioFaceToFaceTranslateActivity activity);
}
