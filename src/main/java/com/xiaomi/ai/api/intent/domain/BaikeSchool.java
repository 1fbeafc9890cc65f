/*
 * Models a school-lookup intent with a required entity type and six optional string slots: name,
 * type, attribute, special_name, school_attribute and tag. read resolves the entity type from the
 * whole node under "BaikeSchool" and then copies each slot whose key exists. write starts from the
 * entity type's JSON object and adds each slot that is present, in the same order. An input
 * holding only entity-type data yields an instance whose six slot getters all return empty
 * optionals. The nested info class is an entity type with no fields.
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

public class BaikeSchool<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Each optional slot starts empty, so a fresh instance writes no slot keys; the JSON key of
     * each field equals its field name, underscores included for special_name and
     * school_attribute.
     */
    private Optional<Slot<String>> name = Optional.empty();
    private Optional<Slot<String>> type = Optional.empty();
    private Optional<Slot<String>> attribute = Optional.empty();
    private Optional<Slot<String>> special_name = Optional.empty();
    private Optional<Slot<String>> school_attribute = Optional.empty();
    private Optional<Slot<String>> tag = Optional.empty();
    /**
     * Left null by the no-argument constructor; write passes it to writeEntityType, so it must be
     * set before writing.
     */
    @Required
    private T entity_type;

    public BaikeSchool() {
    }

    public BaikeSchool(final T entityType) {
        this.entity_type = entityType;
    }

    public static BaikeSchool read(final JsonNode root, final Optional<String> key) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // The key argument is used only here, forwarded to readEntityType along with the class
        // name.
        final BaikeSchool baikeSchool = new BaikeSchool(IntentUtils.readEntityType(root, "BaikeSchool", key));
        // Each block tests has before get; a key holding explicit JSON null still passes has and
        // reaches readSlot as a null node.
        if (root.has("name")) {
            final JsonNode name = root.get("name");
            baikeSchool.setName(IntentUtils.readSlot(name, String.class));
        }
        if (root.has("type")) {
            final JsonNode type = root.get("type");
            baikeSchool.setType(IntentUtils.readSlot(type, String.class));
        }
        if (root.has("attribute")) {
            final JsonNode attribute = root.get("attribute");
            baikeSchool.setAttribute(IntentUtils.readSlot(attribute, String.class));
        }
        if (root.has("special_name")) {
            final JsonNode specialName = root.get("special_name");
            baikeSchool.setSpecialName(IntentUtils.readSlot(specialName, String.class));
        }
        if (root.has("school_attribute")) {
            final JsonNode schoolAttribute = root.get("school_attribute");
            baikeSchool.setSchoolAttribute(IntentUtils.readSlot(schoolAttribute, String.class));
        }
        if (root.has("tag")) {
            final JsonNode tag = root.get("tag");
            baikeSchool.setTag(IntentUtils.readSlot(tag, String.class));
        }
        return baikeSchool;
    }

    public static JsonNode write(final BaikeSchool baikeSchool) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The cast requires an ObjectNode from writeEntityType; any other node type fails here
        // with ClassCastException.
        final ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(baikeSchool.entity_type);
        // Fields are added in the order name, type, attribute, special_name, school_attribute,
        // tag, matching read, and put overwrites any same-named field already in the entity type's
        // JSON.
        if (baikeSchool.name.isPresent()) {
            result.put("name", IntentUtils.writeSlot((Slot) baikeSchool.name.get()));
        }
        if (baikeSchool.type.isPresent()) {
            result.put("type", IntentUtils.writeSlot((Slot) baikeSchool.type.get()));
        }
        if (baikeSchool.attribute.isPresent()) {
            result.put("attribute", IntentUtils.writeSlot((Slot) baikeSchool.attribute.get()));
        }
        if (baikeSchool.special_name.isPresent()) {
            result.put("special_name", IntentUtils.writeSlot((Slot) baikeSchool.special_name.get()));
        }
        if (baikeSchool.school_attribute.isPresent()) {
            result.put("school_attribute", IntentUtils.writeSlot((Slot) baikeSchool.school_attribute.get()));
        }
        if (baikeSchool.tag.isPresent()) {
            result.put("tag", IntentUtils.writeSlot((Slot) baikeSchool.tag.get()));
        }
        return result;
    }

    @Override
    public T entityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getAttribute() {
        return this.attribute;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getName() {
        return this.name;
    }

    public Optional<Slot<String>> getSchoolAttribute() {
        return this.school_attribute;
    }

    public Optional<Slot<String>> getSpecialName() {
        return this.special_name;
    }

    public Optional<Slot<String>> getTag() {
        return this.tag;
    }

    public Optional<Slot<String>> getType() {
        return this.type;
    }

    /**
     * Setters return this for chaining and wrap their argument in Optional.ofNullable, the same
     * path read uses for every slot it finds.
     */
    public BaikeSchool setAttribute(final Slot<String> val) {
        this.attribute = Optional.ofNullable(val);
        return this;
    }

    @Required
    public BaikeSchool setEntityType(final T val) {
        this.entity_type = val;
        return this;
    }

    public BaikeSchool setName(final Slot<String> val) {
        this.name = Optional.ofNullable(val);
        return this;
    }

    public BaikeSchool setSchoolAttribute(final Slot<String> val) {
        this.school_attribute = Optional.ofNullable(val);
        return this;
    }

    public BaikeSchool setSpecialName(final Slot<String> val) {
        this.special_name = Optional.ofNullable(val);
        return this;
    }

    public BaikeSchool setTag(final Slot<String> val) {
        this.tag = Optional.ofNullable(val);
        return this;
    }

    public BaikeSchool setType(final Slot<String> val) {
        this.type = Optional.ofNullable(val);
        return this;
    }

    public static class info implements EntityType {
        /**
         * Ignores root; info holds no data, and its write yields an empty object.
         */
        public static info read(final JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final info info = new info();
            return info;
        }

        public static ObjectNode write(final info info) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            final ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }
    }
}
