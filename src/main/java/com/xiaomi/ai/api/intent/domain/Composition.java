/*
 * Models a composition intent: a required entity type, required String slots type and tag, and
 * optional school, grade, number and name slots, where number holds an Integer. write starts from
 * the node IntentUtils.writeEntityType produces, always adds type and tag, then adds each optional
 * slot that is present. read mirrors this, reading type and tag unconditionally and the others
 * only when their keys exist. The nested name and tag classes hold no data and are entity types
 * whose JSON form is an empty object.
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

import java.lang.reflect.InvocationTargetException;

public class Composition<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Inside Composition, the simple names name and tag used as expressions refer to the fields
     * declared below, not to these nested classes, which are reached as types or as
     * Composition.name.
     */
    public static class name implements EntityType {
        public name() {
        }

        /**
         * Ignores its argument and returns a new empty object; read likewise ignores the JSON and
         * returns a new instance.
         */
        public static ObjectNode write(name nameEntity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }

        public static name read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new name();
        }
    }

    /**
     * Has the same empty shape as the name class: no fields, and an empty object in JSON.
     */
    public static class tag implements EntityType {
        public tag() {
        }

        public static ObjectNode write(tag tagEntity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }

        public static tag read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new tag();
        }
    }

    @Required
    private T entity_type;
    private com.xiaomi.common.Optional<Slot<String>> grade;
    private com.xiaomi.common.Optional<Slot<String>> name;
    private com.xiaomi.common.Optional<Slot<Integer>> number;
    private com.xiaomi.common.Optional<Slot<String>> school;
    /**
     * tag and type are plain Slots, not Optionals, so they have no empty state. They stay null
     * until the three-argument constructor or their setters assign them.
     */
    @Required
    private Slot<String> tag;
    @Required
    private Slot<String> type;

    /**
     * Only the four optional fields are initialised here; entity_type, type and tag remain null.
     */
    public Composition() {
        this.school = com.xiaomi.common.Optional.empty();
        this.grade = com.xiaomi.common.Optional.empty();
        this.number = com.xiaomi.common.Optional.empty();
        this.name = com.xiaomi.common.Optional.empty();
    }

    public static JsonNode write(Composition composition) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(composition.entity_type);
        objectNode.put("type", IntentUtils.writeSlot(composition.type));
        objectNode.put("tag", IntentUtils.writeSlot(composition.tag));
        if (composition.school.isPresent()) {
            // composition is a raw Composition, so the Optional's get yields Object and needs the
            // Slot cast.
            objectNode.put("school", IntentUtils.writeSlot((Slot) composition.school.get()));
        }
        if (composition.grade.isPresent()) {
            objectNode.put("grade", IntentUtils.writeSlot((Slot) composition.grade.get()));
        }
        if (composition.number.isPresent()) {
            objectNode.put("number", IntentUtils.writeSlot((Slot) composition.number.get()));
        }
        if (composition.name.isPresent()) {
            objectNode.put("name", IntentUtils.writeSlot((Slot) composition.name.get()));
        }
        return objectNode;
    }

    /**
     * type and tag are fetched with jsonNode.get and no has check. Jackson's get returns null for
     * a missing key, and that null is what readSlot receives.
     */
    public static Composition read(JsonNode jsonNode, com.xiaomi.common.Optional<String> optional) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException, JsonProcessingException {
        Composition composition = new Composition<>(IntentUtils.readEntityType(jsonNode, "Composition", optional));
        composition.setType(IntentUtils.readSlot(jsonNode.get("type"), String.class));
        composition.setTag(IntentUtils.readSlot(jsonNode.get("tag"), String.class));
        if (jsonNode.has("school")) {
            composition.setSchool(IntentUtils.readSlot(jsonNode.get("school"), String.class));
        }
        if (jsonNode.has("grade")) {
            composition.setGrade(IntentUtils.readSlot(jsonNode.get("grade"), String.class));
        }
        if (jsonNode.has("number")) {
            // number is read with Integer.class to match its Slot<Integer> field; the other
            // optional slots are read as String.
            composition.setNumber(IntentUtils.readSlot(jsonNode.get("number"), Integer.class));
        }
        if (jsonNode.has("name")) {
            composition.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));
        }
        return composition;
    }

    /**
     * Sets the entity type and empties the optional slots, leaving type and tag for their setters.
     */
    public Composition(T t) {
        this.school = com.xiaomi.common.Optional.empty();
        this.grade = com.xiaomi.common.Optional.empty();
        this.number = com.xiaomi.common.Optional.empty();
        this.name = com.xiaomi.common.Optional.empty();
        this.entity_type = t;
    }

    /**
     * The only constructor that sets entity_type, type and tag together, so write can run without
     * any further setter calls.
     */
    public Composition(T t, Slot<String> type, Slot<String> tag) {
        this.school = com.xiaomi.common.Optional.empty();
        this.grade = com.xiaomi.common.Optional.empty();
        this.number = com.xiaomi.common.Optional.empty();
        this.name = com.xiaomi.common.Optional.empty();
        this.entity_type = t;
        this.type = type;
        this.tag = tag;
    }

    @Required
    public Composition setEntityType(T t) {
        this.entity_type = t;
        return this;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    /**
     * Required setters assign the slot directly, unlike the optional setters, which wrap it
     * through Optional.ofNullable.
     */
    @Required
    public Composition setType(Slot<String> slot) {
        this.type = slot;
        return this;
    }

    @Required
    public Composition setTag(Slot<String> slot) {
        this.tag = slot;
        return this;
    }

    public Composition setSchool(Slot<String> slot) {
        this.school = com.xiaomi.common.Optional.ofNullable(slot);
        return this;
    }

    public Composition setGrade(Slot<String> slot) {
        this.grade = com.xiaomi.common.Optional.ofNullable(slot);
        return this;
    }

    public Composition setNumber(Slot<Integer> slot) {
        this.number = com.xiaomi.common.Optional.ofNullable(slot);
        return this;
    }

    public Composition setName(Slot<String> slot) {
        this.name = com.xiaomi.common.Optional.ofNullable(slot);
        return this;
    }

    /**
     * Returns the slot itself rather than an Optional, because type has no empty state.
     */
    @Required
    public Slot<String> getType() {
        return this.type;
    }

    @Required
    public Slot<String> getTag() {
        return this.tag;
    }

    public com.xiaomi.common.Optional<Slot<String>> getSchool() {
        return this.school;
    }

    public com.xiaomi.common.Optional<Slot<String>> getGrade() {
        return this.grade;
    }

    public com.xiaomi.common.Optional<Slot<Integer>> getNumber() {
        return this.number;
    }

    public com.xiaomi.common.Optional<Slot<String>> getName() {
        return this.name;
    }

    /**
     * Returns the stored entity_type, the same value as getEntityType.
     */
    @Override
    public T entityType() {
        return this.entity_type;
    }
}
