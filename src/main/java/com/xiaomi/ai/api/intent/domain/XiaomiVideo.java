/*
 * Converts one intent entity between JSON and a typed object that holds an entity type and a
 * package_name slot. read resolves the entity type through IntentUtils.readEntityType using the
 * class-name string and the parser id, then reads package_name; write serializes the entity type
 * and appends package_name to the resulting object. Three nested types implement EntityType: page
 * and videoName keep an optional name that is read only when the key exists and written only when
 * present, while channel keeps a required name that is always read and written. Every field is a
 * plain reference, changed only through the setters and the constructors.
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

public class XiaomiVideo<T extends EntityType> extends IntentionEntity<T, general> {

    public static class page implements EntityType {

        /**
         * Starts as Optional.empty() from the constructor rather than null, so write can test
         * isPresent safely before any setName call.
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
            // Guarding with has means a node without name leaves the field empty instead of
            // passing the null from node.get to readSlot.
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

    public static class channel implements EntityType {

        /**
         * Unlike page and videoName, this name is a bare slot that read and write always touch
         * with no presence check, so a channel node is expected to carry the key.
         */
        @Required
        private Slot<String> name;

        @Required()
        public Slot<String> getName() {
            return this.name;
        }

        @Required()
        public channel setName(Slot<String> val) {
            this.name = val;
            return this;
        }

        public channel() {
        }

        public channel(Slot<String> name) {
            this.name = name;
        }

        public static channel read(JsonNode node) throws com.fasterxml.jackson.core.JsonProcessingException, java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
            channel obj = new channel();
            // There is no has guard here: if the key is missing, node.get returns null and that
            // null goes straight to readSlot.
            obj.setName(IntentUtils.<String>readSlot(node.get("name"), String.class));
            return obj;
        }

        public static com.fasterxml.jackson.databind.node.ObjectNode write(channel obj) throws java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
            com.fasterxml.jackson.databind.node.ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            // Writes the key even when name was never set, because there is no Optional wrapper to
            // test.
            root.put("name", IntentUtils.writeSlot(obj.name));
            return root;
        }
    }

    public static class videoName implements EntityType {

        /**
         * Follows the same optional pattern as page: empty by default, filled only by setName, and
         * checked by write.
         */
        private Optional<Slot<String>> name;

        public Optional<Slot<String>> getName() {
            return this.name;
        }

        public videoName setName(Slot<String> val) {
            this.name = Optional.ofNullable(val);
            return this;
        }

        public videoName() {
            this.name = Optional.empty();
        }

        public static videoName read(JsonNode node) throws com.fasterxml.jackson.core.JsonProcessingException, java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
            videoName obj = new videoName();
            if (node.has("name")) {
                obj.setName(IntentUtils.<String>readSlot(node.get("name"), String.class));
            }
            return obj;
        }

        public static com.fasterxml.jackson.databind.node.ObjectNode write(videoName obj) throws java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
            com.fasterxml.jackson.databind.node.ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            // Leaving the key out when the name is empty means a later read of this output leaves
            // name empty again.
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
    public XiaomiVideo setEntityType(T val) {
        this.entity_type = val;
        return this;
    }

    @Required()
    public Slot<String> getPackageName() {
        return this.package_name;
    }

    @Required()
    public XiaomiVideo setPackageName(Slot<String> val) {
        this.package_name = val;
        return this;
    }

    /**
     * Leaves both required fields null; write reads them directly, so set them before serializing.
     */
    public XiaomiVideo() {
    }

    public XiaomiVideo(T entityType) {
        this.entity_type = entityType;
    }

    public XiaomiVideo(T entityType, Slot<String> packageName) {
        this.entity_type = entityType;
        this.package_name = packageName;
    }

    public static XiaomiVideo read(JsonNode node, Optional<String> parserId) throws java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException, com.fasterxml.jackson.core.JsonProcessingException {
        // The entity type is resolved first, because the constructor is the only place read sets
        // it. package_name is read afterwards with no has guard, unlike the optional names of the
        // nested types.
        XiaomiVideo obj = new XiaomiVideo(IntentUtils.readEntityType(node, "XiaomiVideo", parserId));
        obj.setPackageName(IntentUtils.readSlot(node.get("package_name"), String.class));
        return obj;
    }

    public static JsonNode write(XiaomiVideo obj) throws java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
        // The cast needs writeEntityType to return an object node so package_name can sit beside
        // the entity-type fields; put overwrites any package_name already present.
        ObjectNode root = (ObjectNode) IntentUtils.<EntityType>writeEntityType(obj.entity_type);
        root.put("package_name", IntentUtils.writeSlot(obj.package_name));
        return root;
    }
}
