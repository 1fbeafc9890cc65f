/*
 * Models a daytime running lights intent whose only content is its entity type, either brightness
 * or brightnessLevel. Each of those carries a required integer slot stored under the key "value".
 * The static read resolves the entity type through IntentUtils.readEntityType with the name
 * "DaytimeRunningLights". write serialises just that entity type, so the outer JSON has no keys of
 * its own.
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

public class DaytimeRunningLights<T extends EntityType> extends IntentionEntity<T, general> {
    // entity type
    @Required
    private T entity_type;

    public DaytimeRunningLights() {}

    public DaytimeRunningLights(T entity_type) {
        this.entity_type = entity_type;
    }

    /*
    * entity types
    */
    public static class brightness implements EntityType {
        /**
         * Read from and written to the key "value" of this entity type's JSON object.
         */
        @Required
        private Slot<Integer> value;
        /**
         * The parameter named value is the JSON object for this entity type, not the field. There
         * is no has() check here, so its "value" member is read unconditionally.
         */
        public static brightness read(JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            brightness entityType = new brightness();
            entityType.setValue(IntentUtils.readSlot(value.get("value"), Integer.class));
            return entityType;
        }
    
        public static ObjectNode write(brightness entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Written unconditionally, matching read, which also always reads the key.
            node.put("value", IntentUtils.writeSlot(entityType.value));
            return node;
        }
        public brightness(){}

        /**
         * Lets a caller build the entity type with its slot in one step, e.g. new
         * brightness(slot).
         */
        public brightness(Slot<Integer> value) {
            this.value = value;
        }

        /**
         * child entity brightness <value, Integer>
         * @return Slot<Integer>
         */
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
    
    /**
     * Has the same shape and JSON layout as brightness: one required Integer slot under "value";
     * only the class chosen as entity type tells the two apart.
     */
    public static class brightnessLevel implements EntityType {
        @Required
        private Slot<Integer> value;
        public static brightnessLevel read(JsonNode value) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            brightnessLevel entityType = new brightnessLevel();
            entityType.setValue(IntentUtils.readSlot(value.get("value"), Integer.class));
            return entityType;
        }
    
        public static ObjectNode write(brightnessLevel entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("value", IntentUtils.writeSlot(entityType.value));
            return node;
        }
        public brightnessLevel(){}

        public brightnessLevel(Slot<Integer> value) {
            this.value = value;
        }

        /**
         * child entity brightnessLevel <value, Integer>
         * @return Slot<Integer>
         */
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

    public static DaytimeRunningLights read(JsonNode node, Optional<String> type) throws  InvocationTargetException, NoSuchMethodException,
            IllegalAccessException, JsonProcessingException {
        // No child slots exist at this level, so nothing besides the entity type is read from the
        // node.
        DaytimeRunningLights value = new DaytimeRunningLights(IntentUtils.readEntityType(node, "DaytimeRunningLights", type));
        return value;
    }

    public static JsonNode write(DaytimeRunningLights value) throws InvocationTargetException, NoSuchMethodException,
            IllegalAccessException {
        // The cast requires writeEntityType to return an ObjectNode; the node is returned as is
        // because there are no children to add.
        ObjectNode node = (ObjectNode)IntentUtils.writeEntityType(value.entity_type);
        return node;
    }

    /**
     * Get entity_type
     * @return entity_type
     */
    @Override
    public T entityType() {
        return this.entity_type;
    }

    /**
     * entity type
     * @return T
     */
    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public DaytimeRunningLights setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

}
