/*
 * Represents a WeChat group entity by one String slot, name, rather than by a nested entity type.
 * read stores the "name" field of the JSON through setName, and write emits that slot under the
 * same key. entityType() creates a new general on each call instead of returning stored state.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

/**
 * 微信 领域
 */
public class WeChatGroup<T extends EntityType> extends IntentionEntity<T, general> {
    public static WeChatGroup read(JsonNode o, Optional<String> capacity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        WeChatGroup instance = new WeChatGroup();
        // No has() check guards this lookup: if "name" is absent, Jackson's get returns null and
        // readSlot receives that null. capacity is not used.
        instance.setName(IntentUtils.readSlot(o.get("name"), String.class));
        return instance;
    }

    public static JsonNode write(WeChatGroup instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode o = IntentUtils.objectMapper.createObjectNode();
        o.put("name", IntentUtils.writeSlot(instance.name));
        return o;
    }

    @Required
    private Slot<String> name;

    public WeChatGroup() {
    }

    public WeChatGroup(Slot<String> name) {
        this.name = name;
    }

    @Override
    public T entityType() {
        // T is erased, so this cast is unchecked here; binding T to anything but general causes a
        // ClassCastException where the result is used.
        return (T) new general();
    }

    @Required
    public Slot<String> getName() {
        return name;
    }

    @Required
    public WeChatGroup setName(Slot<String> name) {
        this.name = name;
        return this;
    }

}
