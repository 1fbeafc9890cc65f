package com.xiaomi.fitness.feedback.history;

import dagger.hilt.InstallIn;

@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = HistoryActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface HistoryCallbacks {
    /**
     * Called once from Hilt_HistoryActivity.inject to fill the activity's members.
     */
    void inject(HistoryActivity historyActivity);

    /**
     * Called once from Hilt_HistoryDetailActivity.inject to fill the activity's members.
     */
    void inject(HistoryDetailActivity historyDetailActivity);
}
