/*
 * Holds an entity type and a package_name slot for one intent entity and converts them to and from
 * JSON. read first resolves the entity type through IntentUtils.readEntityType, using the
 * class-name string and the parser id, then reads package_name. write serializes the entity type
 * and appends package_name to that object. The two nested types, history and local, have no
 * fields: their read ignores the node and their write returns an empty object, so only which type
 * is chosen carries meaning.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class Ximalaya<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Has no state: read returns a fresh instance whatever the node holds, and write emits an
     * empty object, so there is nothing to lose in a round trip.
     */
    public static class history implements EntityType {

        public history() {
        }

        public static history read(JsonNode node) throws com.fasterxml.jackson.core.JsonProcessingException, java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
            history obj = new history();
            return obj;
        }

        public static com.fasterxml.jackson.databind.node.ObjectNode write(history obj) throws java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
            com.fasterxml.jackson.databind.node.ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }
    }

    public static class local implements EntityType {

        public local() {
        }

        public static local read(JsonNode node) throws com.fasterxml.jackson.core.JsonProcessingException, java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
            local obj = new local();
            return obj;
        }

        public static com.fasterxml.jackson.databind.node.ObjectNode write(local obj) throws java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
            com.fasterxml.jackson.databind.node.ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }
    }

    @Required
    private T entity_type;

    @Required
    private Slot<String> package_name;

    /**
     * Overrides the IntentionEntity accessor and returns the same field as getEntityType.
     */
    @Override
    public T entityType() {
        return this.entity_type;
    }

    @Required()
    public T getEntityType() {
        return this.entity_type;
    }

    @Required()
    public Ximalaya setEntityType(T val) {
        this.entity_type = val;
        return this;
    }

    @Required()
    public Slot<String> getPackageName() {
        return this.package_name;
    }

    @Required()
    public Ximalaya setPackageName(Slot<String> val) {
        this.package_name = val;
        return this;
    }

    public Ximalaya() {
    }

    /**
     * Leaves package_name null; read builds through this constructor and then calls
     * setPackageName.
     */
    public Ximalaya(T entityType) {
        this.entity_type = entityType;
    }

    public Ximalaya(T entityType, Slot<String> packageName) {
        this.entity_type = entityType;
        this.package_name = packageName;
    }

    public static Ximalaya read(JsonNode node, Optional<String> parserId) throws java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException, com.fasterxml.jackson.core.JsonProcessingException {
        Ximalaya obj = new Ximalaya(IntentUtils.readEntityType(node, "Ximalaya", parserId));
        // package_name is read after the entity type with no has guard, so a missing key passes
        // the null from node.get to readSlot.
        obj.setPackageName(IntentUtils.readSlot(node.get("package_name"), String.class));
        return obj;
    }

    public static JsonNode write(Ximalaya obj) throws java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
        // The cast needs writeEntityType to return an object node so package_name can be added
        // beside the entity-type fields; put replaces any existing package_name key.
        ObjectNode root = (ObjectNode) IntentUtils.<EntityType>writeEntityType(obj.entity_type);
        root.put("package_name", IntentUtils.writeSlot(obj.package_name));
        return root;
    }
}
