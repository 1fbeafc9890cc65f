/*
 * Carries one optional integer slot under the JSON key hdmi_port, read and written through
 * IntentUtils, with a general entity type. read sets the slot only when the key exists, and write
 * skips it when empty, so an input without hdmi_port serializes back to an empty object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class TVPort<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * The field and the JSON key are both named hdmi_port while the accessors use HdmiPort. The
     * key literals in read and write must match each other for a round trip to keep the value.
     */
    private Optional<Slot<Integer>> hdmi_port = Optional.empty();

    public static TVPort read(JsonNode root, Optional<String> entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        TVPort result = new TVPort();
        if (root.has("hdmi_port")) result.setHdmiPort(IntentUtils.readSlot(root.get("hdmi_port"), Integer.class));
        return result;
    }

    public static JsonNode write(TVPort node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode result = IntentUtils.objectMapper.createObjectNode();
        if (node.hdmi_port.isPresent()) result.put("hdmi_port", IntentUtils.writeSlot((Slot) node.hdmi_port.get()));
        return result;
    }

    @Override
    public T entityType() {
        return (T) new general();
    }

    public Optional<Slot<Integer>> getHdmiPort() {
        return this.hdmi_port;
    }

    public TVPort setHdmiPort(Slot<Integer> hdmi_port) {
        this.hdmi_port = Optional.ofNullable(hdmi_port);
        return this;
    }

}
