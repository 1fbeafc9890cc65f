/*
 * Declares the Hilt entry point, installed in the activity component, through which a
 * FeedBackDeviceActivity gets its fields injected.
 */
package com.xiaomi.fitness.feedback.bugreport;

import dagger.hilt.InstallIn;

@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = FeedBackDeviceActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface BugReportCallbacks {
    void inject(FeedBackDeviceActivity feedBackDeviceActivity);
}
