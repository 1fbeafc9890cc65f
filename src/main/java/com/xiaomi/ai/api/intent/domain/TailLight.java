/*
 * Models a tail light intent whose required entity type T is resolved through
 * IntentUtils.readEntityType under the name "TailLight". Two nested EntityType classes,
 * brightnessLevel and brightness, can serve as that T. Each holds one required integer slot stored
 * under the JSON key value. The outer write uses the node built by writeEntityType as its whole
 * result, while the nested read and write methods handle the JSON of a single entity.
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

public class TailLight<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;

    public static TailLight read(JsonNode root, Optional<String> entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // The literal "TailLight" and the entityType hint go to readEntityType, which builds the T
        // handed to the constructor.
        TailLight result = new TailLight(IntentUtils.readEntityType(root, "TailLight", entityType));
        return result;
    }

    public static JsonNode write(TailLight node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // No slots follow, so the output is exactly the entity type's node, cast to ObjectNode.
        ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(node.entity_type);
        return result;
    }

    public TailLight() {
    }

    public TailLight(T entity_type) {
        this.entity_type = entity_type;
    }

    @Override
    public T entityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public TailLight setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Entity type with one required integer slot under the key value. Its fields and JSON match
     * brightness, so only the class chosen as T tells the two apart.
     */
    public static class brightnessLevel implements EntityType {
        @Required
        private Slot<Integer> value;

        public static brightnessLevel read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            brightnessLevel result = new brightnessLevel();
            // There is no has check because value is required. When the key is missing, Jackson's
            // get returns null and that null is passed to readSlot unchanged.
            result.setValue(IntentUtils.readSlot(root.get("value"), Integer.class));
            return result;
        }

        public static ObjectNode write(brightnessLevel node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            // Always writes value, matching read, which always sets it.
            result.put("value", IntentUtils.writeSlot(node.value));
            return result;
        }

        public brightnessLevel() {
            }

        public brightnessLevel(Slot<Integer> value) {
            this.value = value;
            }

        @Required
        public Slot<Integer> getValue() {
            return this.value;
        }

        @Required
        public brightnessLevel setValue(Slot<Integer> value) {
            this.value = value;
            return this;
        }

    }

    /**
     * Same layout as brightnessLevel: one required Integer slot read from and written to the key
     * value.
     */
    public static class brightness implements EntityType {
        @Required
        private Slot<Integer> value;

        public static brightness read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            brightness result = new brightness();
            result.setValue(IntentUtils.readSlot(root.get("value"), Integer.class));
            return result;
        }

        public static ObjectNode write(brightness node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            result.put("value", IntentUtils.writeSlot(node.value));
            return result;
        }

        public brightness() {
            }

        public brightness(Slot<Integer> value) {
            this.value = value;
            }

        @Required
        public Slot<Integer> getValue() {
            return this.value;
        }

        @Required
        public brightness setValue(Slot<Integer> value) {
            this.value = value;
            return this;
        }

    }

}
