/*
 * Holds a Joke intent read from JSON: an entity type plus four optional slots (audience, tag,
 * keyword, contains). The static read builds an instance by resolving the entity type under the
 * name "Joke", then fills only the slots whose keys appear in the node. The static write reverses
 * this: it starts from the entity-type node and adds only the slots that are present. Because read
 * and write use the same four key strings, a node read and written back keeps the same slot keys.
 * The nested poisonSoup and tongueTwister types are field-less entity types, and AudienceType maps
 * audience strings to constants.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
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

public class Joke<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * A key that is not in the node leaves its slot empty rather than set, so an absent "contains"
     * key stays Optional.empty and is later skipped by write. customEntityType is passed to
     * readEntityType together with the fixed name "Joke".
     */
    public static Joke read(JsonNode node, Optional<String> customEntityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        Joke obj = new Joke(
                IntentUtils.readEntityType(node, "Joke", customEntityType)
        );
        if (node.has("audience")) {
            obj.setAudience(IntentUtils.readSlot(node.get("audience"), AudienceType.class));
        }
        if (node.has("tag")) {
            obj.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
        }
        if (node.has("keyword")) {
            obj.setKeyword(IntentUtils.readSlot(node.get("keyword"), String.class));
        }
        if (node.has("contains")) {
            obj.setContains(IntentUtils.readSlot(node.get("contains"), Boolean.class));
        }
        return obj;
    }

    public static JsonNode write(Joke intention) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The cast requires writeEntityType to return an ObjectNode; any other JsonNode subtype
        // throws ClassCastException here. Slot keys are added after the entity-type fields, in the
        // order audience, tag, keyword, contains.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(intention.entity_type);
        if (intention.audience.isPresent()) {
            node.put("audience", IntentUtils.writeSlot((Slot) intention.audience.get()));
        }
        if (intention.tag.isPresent()) {
            node.put("tag", IntentUtils.writeSlot((Slot) intention.tag.get()));
        }
        if (intention.keyword.isPresent()) {
            node.put("keyword", IntentUtils.writeSlot((Slot) intention.keyword.get()));
        }
        if (intention.contains.isPresent()) {
            node.put("contains", IntentUtils.writeSlot((Slot) intention.contains.get()));
        }
        return node;
    }

    private Optional<Slot<AudienceType>> audience = Optional.empty();

    private Optional<Slot<Boolean>> contains = Optional.empty();

    private Optional<Slot<String>> keyword = Optional.empty();

    /**
     * The no-arg constructor leaves this null until setEntityType runs, and write passes this
     * field straight to writeEntityType.
     */
    @Required
    private T entity_type;

    private Optional<Slot<String>> tag = Optional.empty();

    public Joke() {
    }

    public Joke(T entityType) {
        entity_type = entityType;
    }

    @Override
    public T entityType() {
        return entity_type;
    }

    public Optional<Slot<AudienceType>> getAudience() {
        return audience;
    }

    public Optional<Slot<Boolean>> getContains() {
        return contains;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getKeyword() {
        return keyword;
    }

    public Optional<Slot<String>> getTag() {
        return tag;
    }

    /**
     * Stores the slot through Optional.ofNullable and returns this, so setter calls can be
     * chained.
     */
    public Joke setAudience(Slot<AudienceType> audience) {
        this.audience = Optional.ofNullable(audience);
        return this;
    }

    public Joke setContains(Slot<Boolean> contains) {
        this.contains = Optional.ofNullable(contains);
        return this;
    }

    @Required
    public Joke setEntityType(T entityType) {
        entity_type = entityType;
        return this;
    }

    public Joke setKeyword(Slot<String> keyword) {
        this.keyword = Optional.ofNullable(keyword);
        return this;
    }

    public Joke setTag(Slot<String> tag) {
        this.tag = Optional.ofNullable(tag);
        return this;
    }

    /**
     * 毒汤
     */
    public static class poisonSoup implements EntityType {
        public static poisonSoup read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            poisonSoup object = new poisonSoup(
            );
            return object;
        }

        public static ObjectNode write(poisonSoup entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * 绕口令
     */
    public static class tongueTwister implements EntityType {
        public static tongueTwister read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            tongueTwister object = new tongueTwister(
            );
            return object;
        }

        public static ObjectNode write(tongueTwister entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public enum AudienceType {
        /**
         * 儿童
         */
        @JsonEnumDefaultValue
        Children(1, "Children"),

        /**
         * 公众
         */
        Public(2, "Public"),

        /**
         * 成人(18+)
         */
        Adult(3, "Adult");

        private int id;

        private String name;

        AudienceType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        // Unknown names fall back to the first constant.
        public static AudienceType find(String name) {
            // Matching uses the stored name with case-sensitive equals. find("Adult") returns
            // Adult (id 3), while find("adult") or find(null) match nothing and return Children.
            for (AudienceType item : AudienceType.values()) {
                if (item.name.equals(name)) {
                    return item;
                }
            }
            return AudienceType.values().length > 0 ? AudienceType.values()[0] : null;
        }

        public static AudienceType read(String name) {
            return find(name);
        }

        public static String write(AudienceType obj) {
            // A null argument throws NullPointerException here. Otherwise the result is the stored
            // name, so write(Public) gives "Public", which find maps back to Public.
            return obj.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
