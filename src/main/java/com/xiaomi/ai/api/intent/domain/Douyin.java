/*
 * Douyin maps a JSON intent node to an entity holding a required entity type and a required
 * package-name slot, and turns the entity back into JSON. read first builds the entity type
 * through IntentUtils.readEntityType with the domain name "Douyin" and the caller's optional, then
 * reads package_name; write starts from the node produced for the entity type and adds
 * package_name to it. The nested page type carries one optional name slot, which is read only when
 * its key exists and written only when present. Setters return this so calls can be chained.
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
 * The type parameter T is the concrete entity type the instance carries, such as page; the second
 * type argument of IntentionEntity is fixed to general for this domain.
 */
public class Douyin<T extends EntityType> extends IntentionEntity<T, general> {
    public static class page implements EntityType {
        /**
         * Starts empty so that a page built without a name writes no "name" key at all.
         */
        private Optional<Slot<String>> name = Optional.empty();

        public static page read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            page result = new page();
            // Only an existing "name" key is read; without it the field stays empty instead of
            // holding a slot built from a missing node.
            if(node.has("name")) {
                result.setName(IntentUtils.readSlot(node.get("name"), String.class));
            }

            return result;
        }

        public static ObjectNode write(page source) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Mirrors read: an empty name leaves the key out, so writing a page that was read from
            // {} gives {} again.
            if(source.name.isPresent()) {
                node.put("name", IntentUtils.writeSlot(source.name.get()));
            }

            return node;
        }

        public Optional<Slot<String>> getName() {
            return this.name;
        }

        public page setName(Slot<String> name) {
            // ofNullable means passing null resets the name to empty rather than storing null, so
            // write keeps skipping it.
            this.name = Optional.ofNullable(name);
            return this;
        }
    }

    @Required
    private T entity_type;
    @Required
    private Slot<String> package_name;

    public Douyin() {
        super();
    }

    public Douyin(T entity_type) {
        super();
        this.entity_type = entity_type;
    }

    public Douyin(T entity_type, Slot<String> package_name) {
        super();
        this.entity_type = entity_type;
        this.package_name = package_name;
    }

    /**
     * package_name is read with no has check, so for a missing key readSlot receives the null that
     * JsonNode.get returns; the result depends on readSlot. The raw return type drops T for
     * callers.
     */
    public static Douyin read(JsonNode node, Optional<String> optional) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        Douyin douyin = new Douyin<>(IntentUtils.readEntityType(node, "Douyin", optional));
        douyin.setPackageName(IntentUtils.readSlot(node.get("package_name"), String.class));
        return douyin;
    }

    public static JsonNode write(Douyin douyin) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The cast requires writeEntityType to return an ObjectNode so that package_name can be
        // added; any other node type would throw ClassCastException here.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(douyin.entity_type);
        // Written on every call, matching read, which also always reads this key.
        node.put("package_name", IntentUtils.writeSlot(douyin.package_name));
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
    public Slot<String> getPackageName() {
        return this.package_name;
    }

    @Required
    public Douyin setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    @Required
    public Douyin setPackageName(Slot<String> package_name) {
        this.package_name = package_name;
        return this;
    }
}
