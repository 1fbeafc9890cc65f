/*
 * Converts an entity with one required string slot, service_name, between JSON and Java. read
 * fills the slot from the node and write emits it, both under the key service_name. The entity
 * type is always general and is never read from the node.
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
 * IntentionEntity中Covid19Service类, 用于将Covid19Service在java类和JsonNode之间转换
 */
public class Covid19Service<T extends EntityType> extends IntentionEntity<T, general> {

    @Required
    private Slot<String> service_name;

    public Covid19Service() {
    }

    public Covid19Service(Slot<String> service_name) {
        this.service_name = service_name;
    }

    @Override
    public T entityType() {
        // The type is not taken from JSON; each call returns a new general, cast to T without a
        // check.
        return (T)new general();
    }

    @Required
    public Slot<String> getServiceName() {
        return service_name;
    }

    @Required
    public Covid19Service setServiceName(Slot<String> val) {
        service_name = val;
        return this;
    }

    public static Covid19Service read(JsonNode node, Optional<String> intentionName) throws JsonProcessingException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Covid19Service entity = new Covid19Service();
        // There is no has check here, unlike the optional slots elsewhere. If the key is missing,
        // get returns null, and that null is what readSlot receives.
        entity.setServiceName(IntentUtils.readSlot(node.get("service_name"), String.class));

        return entity;
    }

    //////////////////////////////////
    // write
    //////////////////////////////////
    public static JsonNode write(Covid19Service entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {

        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        // Written unconditionally, so the key appears even when service_name was never set.
        node.put("service_name", IntentUtils.writeSlot(entity.service_name));

        return node;
    }
}
