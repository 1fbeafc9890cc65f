/*
 * Represents a verse intent entity as six optional string slots (poet, name, dynasty, type, tag,
 * property), each serialized under a JSON key of the same name. read and write handle each key
 * independently and copy it only when present, so a round trip keeps exactly the keys that were
 * there. No entity type is stored or read, and entityType always yields a fresh general.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class Verse<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Each of the six fields starts empty and stays empty unless read finds its key or a setter
     * receives a non-null slot.
     */
    private Optional<Slot<String>> poet = Optional.empty();
    private Optional<Slot<String>> name = Optional.empty();
    private Optional<Slot<String>> dynasty = Optional.empty();
    private Optional<Slot<String>> type = Optional.empty();
    private Optional<Slot<String>> tag = Optional.empty();
    private Optional<Slot<String>> property = Optional.empty();

    public Verse() {
    }

    public Optional<Slot<String>> getPoet() {
        return this.poet;
    }

    public Optional<Slot<String>> getName() {
        return this.name;
    }

    public Optional<Slot<String>> getDynasty() {
        return this.dynasty;
    }

    public Optional<Slot<String>> getType() {
        return this.type;
    }

    public Optional<Slot<String>> getTag() {
        return this.tag;
    }

    public Optional<Slot<String>> getProperty() {
        return this.property;
    }

    /**
     * Builds through the no-argument constructor and never calls readEntityType, so nothing about
     * the entity type is taken from root. For a root holding only poet and tag keys, those two
     * become present and the other four stay empty.
     */
    public static Verse read(JsonNode root, Optional<String> name) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException  {
        Verse repres = new Verse();
        if (root.has("poet")) {
            repres.poet = Optional.ofNullable(IntentUtils.readSlot(root.get("poet"), String.class));;
        }
        if (root.has("name")) {
            repres.name = Optional.ofNullable(IntentUtils.readSlot(root.get("name"), String.class));;
        }
        if (root.has("dynasty")) {
            repres.dynasty = Optional.ofNullable(IntentUtils.readSlot(root.get("dynasty"), String.class));;
        }
        if (root.has("type")) {
            repres.type = Optional.ofNullable(IntentUtils.readSlot(root.get("type"), String.class));;
        }
        if (root.has("tag")) {
            repres.tag = Optional.ofNullable(IntentUtils.readSlot(root.get("tag"), String.class));;
        }
        if (root.has("property")) {
            repres.property = Optional.ofNullable(IntentUtils.readSlot(root.get("property"), String.class));;
        }
        return repres;
    }

    /**
     * Starts from a fresh object node rather than an entity-type node, so the output holds only
     * the present slots, in the order poet, name, dynasty, type, tag, property.
     */
    public static JsonNode write (Verse instance)throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        if (instance.poet.isPresent()) {
            node.put("poet", IntentUtils.writeSlot((Slot) instance.poet.get()));
        }
        if (instance.name.isPresent()) {
            node.put("name", IntentUtils.writeSlot((Slot) instance.name.get()));
        }
        if (instance.dynasty.isPresent()) {
            node.put("dynasty", IntentUtils.writeSlot((Slot) instance.dynasty.get()));
        }
        if (instance.type.isPresent()) {
            node.put("type", IntentUtils.writeSlot((Slot) instance.type.get()));
        }
        if (instance.tag.isPresent()) {
            node.put("tag", IntentUtils.writeSlot((Slot) instance.tag.get()));
        }
        if (instance.property.isPresent()) {
            node.put("property", IntentUtils.writeSlot((Slot) instance.property.get()));
        }
        return node;
    }

    /**
     * Like every setter here, a null argument becomes empty, which later drops the key from write.
     */
    public Verse setPoet(Slot<String> poet) {
        this.poet = Optional.ofNullable(poet);
        return this;
    }

    public Verse setName(Slot<String> name) {
        this.name = Optional.ofNullable(name);
        return this;
    }

    public Verse setDynasty(Slot<String> dynasty) {
        this.dynasty = Optional.ofNullable(dynasty);
        return this;
    }

    public Verse setType(Slot<String> type) {
        this.type = Optional.ofNullable(type);
        return this;
    }

    public Verse setTag(Slot<String> tag) {
        this.tag = Optional.ofNullable(tag);
        return this;
    }

    public Verse setProperty(Slot<String> property) {
        this.property = Optional.ofNullable(property);
        return this;
    }

    /**
     * Builds a new general on every call and casts it to T without a runtime check, so the
     * reported type is general whatever T the caller chose.
     */
    @Override
    public T entityType() {
        return (T) new general();
    }

}
