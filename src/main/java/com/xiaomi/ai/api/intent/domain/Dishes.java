/*
 * Maps a dish entity between an intent's JSON node and a typed object whose entity type T is
 * resolved by IntentUtils.readEntityType under the key "Dishes". The static read fills the name
 * slot from the node, and fills tag_type only when that key exists. The static write starts from
 * the node that IntentUtils.writeEntityType builds for the stored type, adds name, then adds
 * tag_type when present, so an absent tag stays absent after a round trip. The nested entity types
 * carry no data: each read ignores its node and each write returns an empty object node.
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

public class Dishes<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Builds the entity in three steps: resolve the entity type, then copy name, then tag_type.
     * name is fetched with no has() check, so whatever readSlot does with a missing key decides
     * that case. tag_type is only set when the key exists and otherwise keeps its empty default.
     */
    public static Dishes read(
            JsonNode node, Optional<String> intentName) throws InvocationTargetException,
            NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        Dishes dishes = new Dishes(IntentUtils.readEntityType(node, "Dishes", intentName));
        dishes.setName(IntentUtils.<String>readSlot(node.get("name"), String.class));
        if (node.has("tag_type")) {
            dishes.setTagType(IntentUtils.<String>readSlot(node.get("tag_type"), String.class));
        }
        return dishes;
    }

    /**
     * The cast assumes writeEntityType returns an object node; any other JsonNode kind throws
     * ClassCastException here. Because the parameter is the raw type, entity.tag_type.get() yields
     * Object and needs the Slot cast before writeSlot. name is written with no presence check, so
     * an entity built without setName or the two-argument constructor passes a null name to
     * writeSlot.
     */
    public static JsonNode write(Dishes entity) throws InvocationTargetException,
            NoSuchMethodException, IllegalAccessException {
        ObjectNode node = (ObjectNode)IntentUtils.writeEntityType(entity.entity_type);
        node.put("name", IntentUtils.writeSlot(entity.name));
        if (entity.tag_type.isPresent()) {
            node.put("tag_type", IntentUtils.writeSlot((Slot) entity.tag_type.get()));
        }
        return node;
    }

    /**
     * Returns the same field as getEntityType, exposed through the IntentionEntity override.
     */
    @Override
    public T entityType() {
        return entity_type;
    }

    /**
     * Starts empty so write skips tag_type until setTagType stores a non-null slot.
     */
    private Optional<Slot<String>> tag_type = Optional.empty();

    @Required
    private Slot<String> name;

    @Required
    private T entity_type;

    /**
     * Leaves entity_type and name null; both should be set through the setters before write, which
     * passes them to IntentUtils without checks.
     */
    public Dishes() {
    }

    public Dishes(T entity_type) {
        this.entity_type = entity_type;
    }

    public Dishes(T entity_type, Slot<String> name) {
        this.entity_type = entity_type;
        this.name = name;
    }

    @Required
    public Slot<String> getName() {
        return name;
    }

    public Optional<Slot<String>> getTagType() {
        return tag_type;
    }

    /**
     * Stores the slot as given, null included, unlike setTagType, which wraps its argument.
     */
    @Required
    public Dishes setName(Slot<String> name) {
        this.name = name;
        return this;
    }

    /**
     * Optional.ofNullable turns a null argument into the empty state, so passing null removes
     * tag_type from later writes.
     */
    public Dishes setTagType(Slot<String> tag_type) {
        this.tag_type = Optional.ofNullable(tag_type);
        return this;
    }


    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public Dishes setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }


    /**
     * Marker entity type with no slots: read returns a fresh instance whatever the node holds, and
     * write returns an empty object node. cookTime through style below follow the same shape.
     */
    public static class effect implements EntityType {
        public static effect read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            effect entity = new effect();
            return entity;
        }

        public static ObjectNode write(Dishes.effect entity)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class cookTime implements EntityType {
        public static cookTime read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            cookTime entity = new cookTime();
            return entity;
        }

        public static ObjectNode write(Dishes.cookTime entity)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class cookSkill implements EntityType {
        public static cookSkill read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            cookSkill entity = new cookSkill();
            return entity;
        }

        public static ObjectNode write(Dishes.cookSkill entity)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class ingredient implements EntityType {
        public static ingredient read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            ingredient entity = new ingredient();
            return entity;
        }

        public static ObjectNode write(Dishes.ingredient entity)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class prepareTime implements EntityType {
        public static prepareTime read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            prepareTime entity = new prepareTime();
            return entity;
        }

        public static ObjectNode write(Dishes.prepareTime entity)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class practice implements EntityType {
        public static practice read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            practice entity = new practice();
            return entity;
        }

        public static ObjectNode write(Dishes.practice entity)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class tag implements EntityType {
        public static tag read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            tag entity = new tag();
            return entity;
        }

        public static ObjectNode write(Dishes.tag entity)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class forbidden implements EntityType {
        public static forbidden read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            forbidden entity = new forbidden();
            return entity;
        }

        public static ObjectNode write(Dishes.forbidden entity)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Last of the field-less types. Giving one a slot means adding the field, a has()-guarded read
     * and a presence-guarded write, as DisplayBrightness.param does.
     */
    public static class style implements EntityType {
        public static style read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            style entity = new style();
            return entity;
        }

        public static ObjectNode write(Dishes.style entity)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }
}
