// Stand-in for the OneTrack analytics SDK configuration (vendor library, not served).
package com.xiaomi.onetrack;

public class Configuration {
    String appId;
    OneTrack.Mode mode = OneTrack.Mode.APP;
    boolean useCustomPrivacyPolicy;
    boolean exceptionCatcherEnable;
    String channel;
    boolean international;
    boolean autoTrackActivityAction;

    public static class Builder {
        private final Configuration c = new Configuration();

        public Builder setAppId(String appId) { c.appId = appId; return this; }

        public Builder setMode(OneTrack.Mode mode) { c.mode = mode; return this; }

        public Builder setUseCustomPrivacyPolicy(boolean use) { c.useCustomPrivacyPolicy = use; return this; }

        public Builder setExceptionCatcherEnable(boolean enable) { c.exceptionCatcherEnable = enable; return this; }

        public Builder setChannel(String channel) { c.channel = channel; return this; }

        public Builder setInternational(boolean international) { c.international = international; return this; }

        public Builder setAutoTrackActivityAction(boolean auto) { c.autoTrackActivityAction = auto; return this; }

        public Configuration build() { return c; }
    }
}
