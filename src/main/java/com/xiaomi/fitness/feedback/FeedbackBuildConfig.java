/*
 * Build constants for the feedback module's release build of the china development flavor
 * combination; being static final literals, they are inlined into callers, so changing one needs
 * those callers recompiled.
 */
package com.xiaomi.fitness.feedback;

public final class FeedbackBuildConfig {
    public static final String APPLICATION_ID = "com.xiaomi.fitness.feedback";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR_COMBINED = "chinaDevelopment";
    public static final String FLAVOR_REGION = "china";
    public static final String FLAVOR_STAGE = "development";

    public FeedbackBuildConfig() {
    }
}
