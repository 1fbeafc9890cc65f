// Stand-in for the OneTrack analytics SDK's network-quality event (vendor library, not served): its fields as a map.
package com.xiaomi.onetrack;

import java.util.HashMap;
import java.util.Map;

public class ServiceQualityEvent {
    public static final String EVENT_NAME = "onetrack_service_quality";

    public enum ResultType { SUCCESS, FAILED, TIMEOUT }

    final Map<String, Object> params;

    ServiceQualityEvent(Map<String, Object> params) {
        this.params = params;
    }

    public static class Builder {
        private final Map<String, Object> p = new HashMap<>();

        public Builder setScheme(String v) { p.put("scheme", v); return this; }

        public Builder setHost(String v) { p.put("host", v); return this; }

        public Builder setPath(String v) { p.put("path", v); return this; }

        public Builder setExtraParams(Map<String, Object> v) { p.putAll(v); return this; }

        public Builder setResponseCode(int v) { p.put("response_code", v); return this; }

        public Builder setResultType(ResultType v) { p.put("result_type", v.name()); return this; }

        public Builder setRequestTimestamp(long v) { p.put("request_timestamp", v); return this; }

        public Builder setRetryCount(int v) { p.put("retry_count", v); return this; }

        public Builder setDuration(long v) { p.put("duration", v); return this; }

        public Builder setExceptionTag(String v) { p.put("exception", v); return this; }

        public ServiceQualityEvent build() { return new ServiceQualityEvent(new HashMap<>(p)); }
    }
}
