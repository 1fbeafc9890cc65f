/*
 * Converts one intent entity between JSON and a typed object that holds an entity type and a
 * package_name slot. read resolves the entity type through IntentUtils.readEntityType, using the
 * class-name string and the parser id, then reads package_name; write serializes the entity type
 * and appends package_name to that object. Six nested types implement EntityType. channel keeps a
 * required name that is always read and written. page and videoName keep an optional name that is
 * read only if the key exists and written only if present. danmu, fullScreen and screenProjection
 * have no fields, so they serialize to empty objects.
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

public class Youku<T extends EntityType> extends IntentionEntity<T, general> {

    public static class channel implements EntityType {

        /**
         * A bare required slot with no Optional wrapper, so read and write touch the name key
         * unconditionally; this is the only nested type here that does so.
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
            // No has guard: a node without name gives null from node.get, and that null is passed
            // to readSlot as is.
            obj.setName(IntentUtils.<String>readSlot(node.get("name"), String.class));
            return obj;
        }

        public static com.fasterxml.jackson.databind.node.ObjectNode write(channel obj) throws java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
            com.fasterxml.jackson.databind.node.ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            // Writes the key even if name was never set, since there is nothing to test for
            // presence.
            root.put("name", IntentUtils.writeSlot(obj.name));
            return root;
        }
    }

    public static class danmu implements EntityType {

        /**
         * Carries no data: read ignores the node and write returns an empty object, so only the
         * choice of this type as T carries information.
         */
        public danmu() {
        }

        public static danmu read(JsonNode node) throws com.fasterxml.jackson.core.JsonProcessingException, java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
            danmu obj = new danmu();
            return obj;
        }

        public static com.fasterxml.jackson.databind.node.ObjectNode write(danmu obj) throws java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
            com.fasterxml.jackson.databind.node.ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }
    }

    public static class fullScreen implements EntityType {

        /**
         * Works like danmu: a stateless marker type whose JSON form is an empty object.
         */
        public fullScreen() {
        }

        public static fullScreen read(JsonNode node) throws com.fasterxml.jackson.core.JsonProcessingException, java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
            fullScreen obj = new fullScreen();
            return obj;
        }

        public static com.fasterxml.jackson.databind.node.ObjectNode write(fullScreen obj) throws java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
            com.fasterxml.jackson.databind.node.ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }
    }

    public static class page implements EntityType {

        /**
         * Initialized to Optional.empty() by the constructor, so write can call isPresent before
         * any setName call.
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
            // Reads name only when the key exists, so a node without it leaves the field empty
            // instead of reaching readSlot with null.
            if (node.has("name")) {
                obj.setName(IntentUtils.<String>readSlot(node.get("name"), String.class));
            }
            return obj;
        }

        public static com.fasterxml.jackson.databind.node.ObjectNode write(page obj) throws java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
            com.fasterxml.jackson.databind.node.ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            // Omitting the key when empty keeps the round trip stable: reading this output leaves
            // name empty again.
            if (obj.name.isPresent()) {
                root.put("name", IntentUtils.writeSlot(obj.name.get()));
            }
            return root;
        }
    }

    public static class screenProjection implements EntityType {

        /**
         * Stateless like danmu and fullScreen; read returns a new instance and write an empty
         * object.
         */
        public screenProjection() {
        }

        public static screenProjection read(JsonNode node) throws com.fasterxml.jackson.core.JsonProcessingException, java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
            screenProjection obj = new screenProjection();
            return obj;
        }

        public static com.fasterxml.jackson.databind.node.ObjectNode write(screenProjection obj) throws java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
            com.fasterxml.jackson.databind.node.ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }
    }

    public static class videoName implements EntityType {

        /**
         * Same optional pattern as page: empty by default, changed only through setName, tested by
         * write.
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
            // The key is written only for a present name, matching the has guard in read.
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
    public Youku setEntityType(T val) {
        this.entity_type = val;
        return this;
    }

    @Required()
    public Slot<String> getPackageName() {
        return this.package_name;
    }

    @Required()
    public Youku setPackageName(Slot<String> val) {
        this.package_name = val;
        return this;
    }

    /**
     * Leaves entity_type and package_name null; write reads both directly, so they need to be set
     * before serializing.
     */
    public Youku() {
    }

    /**
     * Leaves package_name null; read builds through this constructor and then sets package_name.
     */
    public Youku(T entityType) {
        this.entity_type = entityType;
    }

    public Youku(T entityType, Slot<String> packageName) {
        this.entity_type = entityType;
        this.package_name = packageName;
    }

    public static Youku read(JsonNode node, Optional<String> parserId) throws java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException, com.fasterxml.jackson.core.JsonProcessingException {
        // The entity type is resolved first, because the constructor is the only place read sets
        // it. package_name follows with no has guard, unlike the optional names of page and
        // videoName.
        Youku obj = new Youku(IntentUtils.readEntityType(node, "Youku", parserId));
        obj.setPackageName(IntentUtils.readSlot(node.get("package_name"), String.class));
        return obj;
    }

    public static JsonNode write(Youku obj) throws java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
        // The cast needs writeEntityType to return an object node so package_name can be added
        // beside the entity-type fields; put overwrites any package_name key already there.
        ObjectNode root = (ObjectNode) IntentUtils.<EntityType>writeEntityType(obj.entity_type);
        root.put("package_name", IntentUtils.writeSlot(obj.package_name));
        return root;
    }
}
