/*
 * Converts a rear-fog-light intention entity to and from Jackson JSON nodes. The outer class wraps
 * a single entity type value, entity_type, and relies on IntentUtils.readEntityType, with the
 * label "RearFogLight", and on IntentUtils.writeEntityType for the actual conversion. Two nested
 * entity types, brightness and brightnessLevel, each carry one required Slot<Integer> stored under
 * "value". Each nested type has a static read that fills the slot through its setter and a static
 * write that puts the slot back under the same key.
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
 * The type parameter T fixes which entity type instance entity_type holds, for example the nested
 * brightness or brightnessLevel; the general argument to IntentionEntity is the same for every
 * instance.
 */
public class RearFogLight<T extends EntityType> extends IntentionEntity<T, general> {
    /* Entity Types */
    public static class brightness implements EntityType {
        /**
         * read entity type brightness
         * @param node: json node
         * @return the brightness object
         */
        public static brightness read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            brightness result = new brightness();
            // The "value" node is taken without checking that it exists; if it is absent,
            // JsonNode.get yields null and readSlot receives that null.
            result.setValue(IntentUtils.<Integer>readSlot(node.get("value"), Integer.class));
            return result;
        }

        /**
         * write entity type brightness
         * @param entity: the brightness object
         * @return: json object node
         */
        public static ObjectNode write(brightness entity)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            // The key written here matches the key read above, so read followed by write keeps the
            // slot under "value".
            result.put("value", IntentUtils.<Integer>writeSlot(entity.value));
            return result;
        }

        /* Properties */
        @Required
        private Slot<Integer> value;

        /* Constructors */
        public brightness() {
        }

        public brightness(Slot<Integer> value) {
            this.value = value;
        }

        /* Getter and Setter */
        @Required
        public Slot<Integer> getValue() {
            return this.value;
        }

        @Required
        public brightness setValue(Slot<Integer> value) {
            // The setter returns this, which lets a caller write new brightness().setValue(slot)
            // in one expression.
            this.value = value;
            return this;
        }
    }

    public static class brightnessLevel implements EntityType {
        /**
         * read entity type brightnessLevel
         * @param node: json node
         * @return the brightnessLevel object
         */
        public static brightnessLevel read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            brightnessLevel result = new brightnessLevel();
            // Identical in shape to brightness.read, reading an Integer slot from "value"; only
            // the class returned differs.
            result.setValue(IntentUtils.<Integer>readSlot(node.get("value"), Integer.class));
            return result;
        }

        /**
         * write entity type brightnessLevel
         * @param entity: the brightnessLevel object
         * @return: json object node
         */
        public static ObjectNode write(brightnessLevel entity)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            // As in brightness.write, an unset value is not skipped but passed to writeSlot as
            // null.
            result.put("value", IntentUtils.<Integer>writeSlot(entity.value));
            return result;
        }

        /* Properties */
        @Required
        private Slot<Integer> value;

        /* Constructors */
        public brightnessLevel() {
        }

        public brightnessLevel(Slot<Integer> value) {
            this.value = value;
        }

        /* Getter and Setter */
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

    /* Properties */
    @Required
    private T entity_type;

    /* Constructors */
    public RearFogLight() {
    }

    /**
     * Sets entity_type at construction; with the no-arg constructor the field stays null until
     * setEntityType assigns it.
     */
    public RearFogLight(T entity_type) {
        this.entity_type = entity_type;
    }

    /* Read and write functions */
    /**
     * read intention entity RearFogLight
     * @param node: json node
     * @return RearFogLight
     */
    public static RearFogLight read(JsonNode node, Optional<String> name)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // Only entity_type is filled from the node; the label "RearFogLight" and the optional name
        // are passed through to IntentUtils.readEntityType.
        return new RearFogLight<>(IntentUtils.readEntityType(node, "RearFogLight", name));
    }

    /**
     * write intention entity RearFogLight
     * @param entity: RearFogLight object
     * @return: json object node
     */
    public static JsonNode write(RearFogLight entity)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // writeEntityType returns a JsonNode, and the cast to ObjectNode holds only when that
        // result is an object node; otherwise a ClassCastException is thrown.
        ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        return result;
    }

    /* Getter and Setter */
    @Override
    public T entityType() {
        // Both this override and getEntityType return the same entity_type field.
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public RearFogLight setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }
}
