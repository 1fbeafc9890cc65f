/*
 * Models a picture intent entity whose JSON form is the entity-type object produced by IntentUtils
 * plus an optional "tag" string slot. read gets the entity type from IntentUtils.readEntityType,
 * passing the name "Picture" and the caller's tag, then copies the "tag" slot only if the node has
 * that key. write starts from IntentUtils.writeEntityType of the stored type and adds "tag" only
 * when present, so an absent tag comes back out as a missing key. None of the nested entity types
 * holds slots: each reads to a fresh instance and writes an empty object node.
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
 * T is the entity type held in entity_type and returned by entityType(); the second type argument
 * is fixed to general.
 */
public class Picture<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * The entity type is resolved first because the constructor needs it; a node without a "tag"
     * key leaves tag at Optional.empty().
     */
    public static Picture read(JsonNode node, Optional<String> entityTag) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        Picture obj = new Picture(IntentUtils.readEntityType(node, "Picture", entityTag));
        if (node.has("tag"))
            obj.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
        return obj;
    }

    /**
     * The cast requires writeEntityType to return an ObjectNode, otherwise ClassCastException is
     * thrown here. The raw Slot cast is needed because obj is a raw Picture, so the generic type
     * of its tag field is erased.
     */
    public static JsonNode write(Picture obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(obj.entity_type);
        if (obj.tag.isPresent())
            node.put("tag", IntentUtils.writeSlot((Slot) obj.tag.get()));
        return node;
    }

    /**
     * Leaves entity_type null until setEntityType is called, so write would hand null to
     * writeEntityType.
     */
    public Picture() {
    }

    public Picture(T entity_type) {
        this.entity_type = entity_type;
    }

    @Required
    private T entity_type;

    /**
     * Returns the same field as getEntityType; this is the accessor declared by IntentionEntity.
     */
    @Override
    public T entityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    /**
     * Returns this so calls chain, e.g. new Picture().setEntityType(t).setTag(s).
     */
    @Required
    public Picture setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Starts empty, so a Picture built without a tag writes no "tag" key.
     */
    private Optional<Slot<String>> tag = Optional.empty();

    public Optional<Slot<String>> getTag() {
        return tag;
    }

    public Picture setTag(Slot<String> tag) {
        this.tag = Optional.ofNullable(tag);
        return this;
    }

    /**
     * Carries no slots: read ignores the node's content and write returns a new empty object node
     * {}. The other nested types in this class follow the same pattern.
     */
    public static class dynamic implements EntityType {
        public static dynamic read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            dynamic p = new dynamic();
            return p;
        }

        public static ObjectNode write(dynamic p) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class emoticon implements EntityType {
        public static emoticon read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            emoticon p = new emoticon();
            return p;
        }

        public static ObjectNode write(emoticon p) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class handCopy implements EntityType {
        public static handCopy read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            handCopy p = new handCopy();
            return p;
        }

        public static ObjectNode write(handCopy p) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class map implements EntityType {
        public static map read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            map p = new map();
            return p;
        }

        public static ObjectNode write(map p) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class __static implements EntityType {
        public static __static read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            __static p = new __static();
            return p;
        }

        public static ObjectNode write(__static p) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class stickFigure implements EntityType {
        public static stickFigure read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            stickFigure p = new stickFigure();
            return p;
        }

        public static ObjectNode write(stickFigure p) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class wallpaper implements EntityType {
        public static wallpaper read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            wallpaper p = new wallpaper();
            return p;
        }

        public static ObjectNode write(wallpaper p) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }
}
