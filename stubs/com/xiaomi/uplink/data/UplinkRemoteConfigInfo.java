// Stand-in for the vendor uplink SDK's SMS gateway config; fromJson(json) reads it and toJson() writes it back as JSON.
package com.xiaomi.uplink.data;

import org.json.JSONException;
import org.json.JSONObject;

public class UplinkRemoteConfigInfo {
    public final String gateway;
    public final String json;

    private UplinkRemoteConfigInfo(String gateway, String json) {
        this.gateway = gateway;
        this.json = json;
    }

    public static UplinkRemoteConfigInfo fromJson(String json) {
        try {
            return new UplinkRemoteConfigInfo(new JSONObject(json).optString("gateway"), json);
        } catch (JSONException e) {
            throw new IllegalArgumentException("bad gateway config", e);
        }
    }

    public String toJson() {
        return json;
    }
}
