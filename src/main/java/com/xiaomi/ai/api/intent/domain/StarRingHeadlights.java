/*
 * Models a headlight-control intent whose only data is a required entity type, such as the nested
 * brightnessLevel and brightness types. The static read passes the JSON and the optional useBy
 * value to IntentUtils.readEntityType under the key "StarRingHeadlights". The static write hands
 * the stored entity type back to IntentUtils.writeEntityType, so the conversion of each variant
 * lives in IntentUtils and in the nested types' own read and write pairs. Both nested types carry
 * one required integer slot stored under the JSON key "value".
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

public class StarRingHeadlights<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;

    public StarRingHeadlights() {
    }

    public StarRingHeadlights(T entity_type) {
        this.entity_type = entity_type;
    }

    @Override
    public T entityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public StarRingHeadlights setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Has the same shape as brightness below: one integer slot read from and written to the key
     * "value".
     */
    public static class brightnessLevel implements EntityType {
        @Required
        private Slot<Integer> value;

        public brightnessLevel() {
        }

        public brightnessLevel(Slot<Integer> value) {
            this.value = value;
        }

        public static brightnessLevel read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            brightnessLevel intent = new brightnessLevel();

            // There is no has() check, so when "value" is missing, Jackson's get returns null and
            // that null is handed to readSlot.
            intent.setValue(IntentUtils.readSlot(node.get("value"), Integer.class));
            return intent;
        }

        public static ObjectNode write(brightnessLevel intent) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            // Written unconditionally, even when value was never set.
            node.put("value", IntentUtils.writeSlot(intent.value));
            return node;
        }

        @Required
        public Slot<Integer> getValue() {
            return value;
        }

        @Required
        public brightnessLevel setValue(Slot<Integer> value) {
            this.value = value;
            return this;
        }
    }

    public static class brightness implements EntityType {
        @Required
        private Slot<Integer> value;

        public brightness() {
        }

        public brightness(Slot<Integer> value) {
            this.value = value;
        }

        public static brightness read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            brightness intent = new brightness();

            // As in brightnessLevel, a missing "value" key reaches readSlot as null.
            intent.setValue(IntentUtils.readSlot(node.get("value"), Integer.class));
            return intent;
        }

        public static ObjectNode write(brightness intent) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            node.put("value", IntentUtils.writeSlot(intent.value));
            return node;
        }

        @Required
        public Slot<Integer> getValue() {
            return value;
        }

        @Required
        public brightness setValue(Slot<Integer> value) {
            this.value = value;
            return this;
        }
    }

    public static StarRingHeadlights read(JsonNode json, Optional<String> useBy) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // Nothing besides the entity type is read, so any other keys in json are ignored.
        StarRingHeadlights intent = new StarRingHeadlights(IntentUtils.readEntityType(json, "StarRingHeadlights", useBy));

        return intent;
    }

    /**
     * If writeEntityType returns a node that is not an object, the cast throws ClassCastException
     * and nothing is returned.
     */
    public static JsonNode write(StarRingHeadlights intent) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // should be ObjectNode
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(intent.entity_type);

        return node;
    }
}
