/*
 * Models an intent with three string slots, entity, attribute_name and attribute_info, and no
 * entity-type payload; entityType returns a new general on every call. read fills the slots from
 * JSON fields of the same names through IntentUtils.readSlot. write emits an object with exactly
 * those three keys via IntentUtils.writeSlot, so both directions use matching names. parserKey is
 * accepted but not used.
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

public class OliveDream<T extends EntityType> extends IntentionEntity<T, general> {

    @Required private Slot<String> entity;

    @Required private Slot<String> attribute_name;

    @Required private Slot<String> attribute_info;

    public OliveDream() {}

    /**
     * Takes the slots in the order entity, attribute_name, attribute_info; swapping arguments
     * silently swaps fields, since all three share one type.
     */
    public OliveDream(Slot<String> entity, Slot<String> attribute_name, Slot<String> attribute_info) {
        this.entity = entity;
        this.attribute_name = attribute_name;
        this.attribute_info = attribute_info;
    }

    public static OliveDream read(JsonNode node, Optional<String> parserKey) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // Fills the slots through the setters. Each absent field reaches readSlot as null, because
        // Jackson's get returns null for missing keys, and extra fields are ignored.
        OliveDream n = new OliveDream();
        n.setEntity(
                IntentUtils.readSlot(
                        node.get("entity"), String.class
                )
        );

        n.setAttributeName(
                IntentUtils.readSlot(
                        node.get("attribute_name"), String.class
                )
        );

        n.setAttributeInfo(
                IntentUtils.readSlot(
                        node.get("attribute_info"), String.class
                )
        );
        return n;
    }

    public static JsonNode write(OliveDream n) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // Output key order follows the put calls: entity, attribute_name, attribute_info.
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        node.put("entity",
                IntentUtils.writeSlot(n.entity)
        );
        node.put("attribute_name",
                IntentUtils.writeSlot(n.attribute_name)
        );
        node.put("attribute_info",
                IntentUtils.writeSlot(n.attribute_info)
        );
        return node;
    }

    @Override public T entityType() {
        // Unchecked cast of a fresh general to T, so T is expected to be general or a supertype.
        return (T)new general();
    }

    @Required
    public Slot<String> getAttributeInfo() {
        return attribute_info;
    }

    @Required
    public Slot<String> getAttributeName() {
        return attribute_name;
    }

    @Required
    public Slot<String> getEntity() {
        return entity;
    }

    /**
     * Setters return this. The no-argument constructor leaves all three slots null until they are
     * set.
     */
    @Required
    public OliveDream setAttributeInfo(Slot<String> attribute_info) {
        this.attribute_info = attribute_info;
        return this;
    }

    @Required
    public OliveDream setAttributeName(Slot<String> attribute_name) {
        this.attribute_name = attribute_name;
        return this;
    }

    @Required
    public OliveDream setEntity(Slot<String> entity) {
        this.entity = entity;
        return this;
    }

}
