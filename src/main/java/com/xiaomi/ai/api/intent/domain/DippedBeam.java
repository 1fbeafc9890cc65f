/*
 * Models an intent entity whose only data is its entity type, which is one of three nested kinds
 * that each hold a single required Integer slot under the key "value". The static read builds the
 * outer object by passing the JSON node, the literal "DippedBeam" and the from hint to
 * IntentUtils.readEntityType. The static write does the reverse through
 * IntentUtils.writeEntityType. The nested kinds' own read and write handle the inner object, and
 * every setter returns this so calls can be chained.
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

public class DippedBeam<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * This is the only field that read fills and write emits. The no-arg constructor leaves it
     * unset until setEntityType or the one-argument constructor supplies it, and write hands it
     * straight to writeEntityType.
     */
    @Required
    private T entity_type;

    public DippedBeam() {
    }

    public DippedBeam(T entity_type) {
        this.entity_type = entity_type;
    }

    public static DippedBeam read(JsonNode node, Optional<String> from)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException,
            JsonProcessingException {
        // The type argument is fixed to EntityType because the concrete nested kind is only known
        // from what readEntityType returns. The method itself returns the raw DippedBeam type.
        DippedBeam<EntityType> ret = new DippedBeam<EntityType>(
                IntentUtils.readEntityType(node, "DippedBeam", from));
        return ret;
    }

    public static JsonNode write(DippedBeam<?> d) throws InvocationTargetException,
            NoSuchMethodException, IllegalAccessException {
        // The cast assumes writeEntityType returns an object node, so any other JsonNode subtype
        // would raise ClassCastException here. Nothing is added afterwards because this entity has
        // no slots besides its type.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(d.entity_type);
        return node;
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
    public DippedBeam setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * height, brightnessLevel and brightness have the same shape: one required Integer slot under
     * "value" that is read and written unconditionally.
     */
    public static class height implements EntityType {

        @Required
        private Slot<Integer> value;

        public height() {
        }

        public height(Slot<Integer> value) {
            this.value = value;
        }

        public static height read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            height ret = new height();
            // There is no has check here, unlike optional slots, because the slot is required. If
            // "value" is missing, Jackson's get returns null and that null is what reaches
            // readSlot.
            ret.setValue(IntentUtils.readSlot(node.get("value"), Integer.class));
            return ret;
        }

        public static ObjectNode write(height h) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            // "value" is written unconditionally onto a freshly created node, so the output object
            // has exactly one key.
            node.put("value", IntentUtils.writeSlot(h.value));
            return node;
        }

        @Required
        public Slot<Integer> getValue() {
            return this.value;
        }

        @Required
        public height setValue(Slot<Integer> value) {
            this.value = value;
            return this;
        }
    }

    /**
     * Its JSON shape is identical to height's, so only the Java class tells the two kinds apart.
     */
    public static class brightnessLevel implements EntityType {

        @Required
        private Slot<Integer> value;

        public brightnessLevel() {
        }

        public brightnessLevel(Slot<Integer> value) {
            this.value = value;
        }

        public static brightnessLevel read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            brightnessLevel ret = new brightnessLevel();
            ret.setValue(IntentUtils.readSlot(node.get("value"), Integer.class));
            return ret;
        }

        public static ObjectNode write(brightnessLevel b) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            node.put("value", IntentUtils.writeSlot(b.value));
            return node;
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
     * This is the third kind with the same single "value" slot. Changing the slot type here would
     * need matching changes in read, write, the field and both accessors.
     */
    public static class brightness implements EntityType {

        @Required
        private Slot<Integer> value;

        public brightness() {
        }

        public brightness(Slot<Integer> value) {
            this.value = value;
        }

        public static brightness read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            brightness ret = new brightness();
            ret.setValue(IntentUtils.readSlot(node.get("value"), Integer.class));
            return ret;
        }

        public static ObjectNode write(brightness b) throws InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            node.put("value", IntentUtils.writeSlot(b.value));
            return node;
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
