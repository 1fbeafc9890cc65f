/*
 * Converts one intent entity between JSON and a typed object made of an entity type and a
 * package_name slot. read first builds the entity type through IntentUtils.readEntityType and then
 * reads package_name, while write serializes the entity type and adds package_name to that same
 * object. The nested page type holds an optional name slot that is read only when the key exists
 * and written only when present, so an absent name stays absent across a round trip. The getters,
 * setters and the static read/write pair all work on the same two fields.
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

public class XiGuaVideo<T extends EntityType> extends IntentionEntity<T, general> {

    public static class page implements EntityType {

        /**
         * The constructor starts this as Optional.empty() rather than null, so write can call
         * isPresent without a null check; setName is the only other place that changes it.
         */
        private Optional<Slot<String>> name;

        public Optional<Slot<String>> getName() {
            return this.name;
        }

        public page setName(Slot<String> val) {
            this.name = Optional.ofNullable(val);
            return this;
        }

        public page() {
            this.name = Optional.empty();
        }

        public static page read(JsonNode node) throws com.fasterxml.jackson.core.JsonProcessingException, java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
            page obj = new page();
            // The has check keeps a missing key away from readSlot, because Jackson's node.get
            // returns null for an absent field.
            if (node.has("name")) {
                obj.setName(IntentUtils.<String>readSlot(node.get("name"), String.class));
            }
            return obj;
        }

        public static com.fasterxml.jackson.databind.node.ObjectNode write(page obj) throws java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
            com.fasterxml.jackson.databind.node.ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            if (obj.name.isPresent()) {
                root.put("name", IntentUtils.writeSlot(obj.name.get()));
            }
            return root;
        }
    }

    @Required
    private T entity_type;

    @Required
    private Slot<String> package_name;

    @Override
    public T entityType() {
        return this.entity_type;
    }

    @Required()
    public T getEntityType() {
        return this.entity_type;
    }

    @Required()
    public XiGuaVideo setEntityType(T val) {
        this.entity_type = val;
        return this;
    }

    @Required()
    public Slot<String> getPackageName() {
        return this.package_name;
    }

    @Required()
    public XiGuaVideo setPackageName(Slot<String> val) {
        this.package_name = val;
        return this;
    }

    /**
     * Leaves entity_type and package_name null; write reads both fields directly, so they need to
     * be set before serializing.
     */
    public XiGuaVideo() {
    }

    public XiGuaVideo(T entityType) {
        this.entity_type = entityType;
    }

    public XiGuaVideo(T entityType, Slot<String> packageName) {
        this.entity_type = entityType;
        this.package_name = packageName;
    }

    public static XiGuaVideo read(JsonNode node, Optional<String> parserId) throws java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException, com.fasterxml.jackson.core.JsonProcessingException {
        // The entity type comes first, from the class-name string and the parser id, because the
        // constructor is the only place read sets it. package_name is then read with no has guard,
        // unlike page's optional name.
        XiGuaVideo obj = new XiGuaVideo(IntentUtils.readEntityType(node, "XiGuaVideo", parserId));
        obj.setPackageName(IntentUtils.readSlot(node.get("package_name"), String.class));
        return obj;
    }

    public static JsonNode write(XiGuaVideo obj) throws java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
        // The cast needs writeEntityType to return an object node so package_name can be added
        // beside the entity-type fields; put replaces any package_name key already there.
        ObjectNode root = (ObjectNode) IntentUtils.<EntityType>writeEntityType(obj.entity_type);
        root.put("package_name", IntentUtils.writeSlot(obj.package_name));
        return root;
    }
}
