package com.xiaomi.ai.api.common;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of the message parts whose fields the client never reads: every property is kept as read
 * and written back unchanged.
 */
public class OpenPayload {

    private final Map<String, JsonNode> properties = new LinkedHashMap<>();

    @JsonAnySetter
    public void set(String name, JsonNode value) {
        properties.put(name, value);
    }

    @JsonAnyGetter
    public Map<String, JsonNode> getProperties() {
        return properties;
    }
}
