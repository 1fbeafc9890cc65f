package com.xiaomi.fitness.feedback.bugreport;

import h8.e_2;

@e_2(j8.a_2.class)
@u8.a_2(topLevelClass = FeedBackDeviceActivity.class)
@w8.e_2
public interface BugReportCallbacks {
    /**
     * Called once from Hilt_FeedBackDeviceActivity.inject to fill the activity's members.
     */
    void inject(FeedBackDeviceActivity feedBackDeviceActivity);
}
