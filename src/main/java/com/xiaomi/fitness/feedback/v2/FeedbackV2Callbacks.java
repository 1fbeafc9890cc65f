package com.xiaomi.fitness.feedback.v2;

import dagger.hilt.InstallIn;

@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = FeedBackDeviceActivityV2.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface FeedbackV2Callbacks {
    /**
     * Called once from Hilt_FeedBackDeviceActivityV2.inject to fill the activity's members.
     */
    void inject(FeedBackDeviceActivityV2 feedBackDeviceActivityV2);
}
