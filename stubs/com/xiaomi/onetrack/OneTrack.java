// Stand-in for the OneTrack analytics SDK (vendor library, not served): keeps tracked events locally instead of uploading them.
package com.xiaomi.onetrack;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OneTrack {
    public enum Mode { APP, SDK }

    public enum UserIdType { XIAOMI, PHONE_NUMBER, WEIXIN, WEIBO, QQ, OTHER }

    /** One event as it would be uploaded. */
    public static class Event {
        public final String name;
        public final Map<String, Object> params;
        public final String userId;

        Event(String name, Map<String, Object> params, String userId) {
            this.name = name;
            this.params = params;
            this.userId = userId;
        }
    }

    private static boolean debugMode;
    private static boolean testMode;
    private static boolean networkAccess;
    private final Configuration config;
    private final List<Event> events = new ArrayList<>();
    private final Map<String, Object> commonProperties = new HashMap<>();
    private boolean privacyAccepted;
    private String userId;
    private UserIdType userIdType;

    private OneTrack(Configuration config) {
        this.config = config;
    }

    public static OneTrack createInstance(Context context, Configuration config) {
        return new OneTrack(config);
    }

    public static void registerCrashHook(Context context) {
    }

    public static void setDebugMode(boolean debug) { debugMode = debug; }

    public static void setTestMode(boolean test) { testMode = test; }

    public static void setAccessNetworkEnable(Context context, boolean enable) { networkAccess = enable; }

    public void setCustomPrivacyPolicyAccepted(boolean accepted) { privacyAccepted = accepted; }

    public void login(String userId, UserIdType type, Map<String, Object> params, boolean skipLoginEvent) {
        this.userId = userId;
        this.userIdType = type;
        if (!skipLoginEvent) track("onetrack_user_login", params);
    }

    public void login(String userId, UserIdType type, Map<String, Object> params) {
        login(userId, type, params, false);
    }

    /** Properties added to every later event. */
    public void setCommonProperty(Map<String, Object> properties) {
        commonProperties.putAll(properties);
    }

    public void logout() {
        userId = null;
        userIdType = null;
    }

    /** With a custom privacy policy, events are dropped until the user accepts it. */
    public void track(String eventName, Map<String, Object> params) {
        if (config.useCustomPrivacyPolicy && !privacyAccepted) return;
        Map<String, Object> all = new HashMap<>(commonProperties);
        if (params != null) all.putAll(params);
        events.add(new Event(eventName, all, userId));
    }

    /** A network-quality event is kept as one more tracked event with its fields. */
    public void trackServiceQualityEvent(ServiceQualityEvent event) {
        track(ServiceQualityEvent.EVENT_NAME, event.params);
    }

    public List<Event> getTrackedEvents() {
        return Collections.unmodifiableList(events);
    }
}
