/*
 * Models an emergency-flasher intent whose only state is the required entity type, and converts it
 * to and from Jackson trees. Read hands the node, the fixed name "EmergencyFlasher" and the
 * optional override to IntentUtils.readEntityType and copies nothing else. Write returns the tree
 * from IntentUtils.writeEntityType with no keys added. The nested brightnessLevel and brightness
 * types each hold one required integer slot under the key "value", with matching read and write.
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

public class EmergencyFlasher<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;

    /**
     * The value slot is required. Read calls node.get("value") without checking that the key
     * exists, so a node lacking it passes null to IntentUtils.readSlot, and write puts the slot
     * without any presence check.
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
            brightnessLevel result = new brightnessLevel();
            result.setValue(IntentUtils.readSlot(node.get("value"), Integer.class));
            return result;
        }

        public static ObjectNode write(brightnessLevel instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            result.put("value", IntentUtils.writeSlot(instance.value));
            return result;
        }

        @Required
        public Slot<Integer> getValue() {
            return this.value;
        }
        /**
         * Stores the slot directly with no Optional wrapper, so a null argument leaves value null
         * for write to pass on.
         */
        @Required
        public brightnessLevel setValue(Slot<Integer> slot) {
            this.value = slot;
            return this;
        }

    }

    /**
     * Same shape as brightnessLevel: one required integer slot, read from and written to the
     * "value" key with no presence check on either side.
     */
    public static class brightness implements EntityType {
        @Required
        private Slot<Integer> value;

        public brightness() {
        }
        public brightness(Slot<Integer> value) {
            this.value = value;
        }

        public static brightness read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            brightness result = new brightness();
            result.setValue(IntentUtils.readSlot(node.get("value"), Integer.class));
            return result;
        }

        public static ObjectNode write(brightness instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            result.put("value", IntentUtils.writeSlot(instance.value));
            return result;
        }

        @Required
        public Slot<Integer> getValue() {
            return this.value;
        }
        @Required
        public brightness setValue(Slot<Integer> slot) {
            this.value = slot;
            return this;
        }

    }

    public EmergencyFlasher() {
    }
    public EmergencyFlasher(T entity_type) {
        this.entity_type = entity_type;
    }

    public static EmergencyFlasher read(JsonNode node, Optional<String> override_entity_type) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        EmergencyFlasher result = new EmergencyFlasher(IntentUtils.readEntityType(node, "EmergencyFlasher", override_entity_type));
        return result;
    }

    /**
     * The tree from writeEntityType is cast to ObjectNode and returned as is, since this class has
     * no slots to add.
     */
    public static JsonNode write(EmergencyFlasher instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(instance.entity_type);
        return result;
    }

    @Override
    public T entityType() {
        return (T)entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }
    @Required
    public EmergencyFlasher setEntityType(T t) {
        this.entity_type = t;
        return this;
    }
}
