/*
 * Models a short-video intent entity with an entity-type payload and four optional slots:
 * trunk_query, keyword_tag, content_provider and features. The static read resolves the entity
 * type through IntentUtils, then sets each slot only when its key is in the node. write starts
 * from the entity-type node and adds only the slots that are present, so absent slots survive a
 * round trip as absent keys. The nested content entity type follows the same all-optional pattern
 * for its own four string slots.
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
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class ShortVideo<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * All four slot fields start empty and are set through ofNullable, so null input never reaches
     * write.
     */
    private Optional<Slot<String>> trunk_query = Optional.empty();

    private Optional<Slot<String>> keyword_tag = Optional.empty();

    /**
     * Holds a slot typed by the Miai.ContentProvider class; read passes that class to readSlot to
     * decode the value.
     */
    private Optional<Slot<Miai.ContentProvider>> content_provider = Optional.empty();

    /**
     * Holds a slot typed by VideoFeature, decoded by passing VideoFeature.class to readSlot.
     */
    private Optional<Slot<VideoFeature>> features = Optional.empty();

    public ShortVideo() {
    }

    public ShortVideo(T entityType) {
        this.entity_type = entityType;
    }

    @Override
    public T entityType() {
        return this.entity_type;
    }

    @Required
    private T entity_type;

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public ShortVideo setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public Optional<Slot<String>> getTrunkQuery() {
        return this.trunk_query;
    }

    public ShortVideo setTrunkQuery(Slot<String> trunk_query) {
        this.trunk_query = Optional.ofNullable(trunk_query);
        return this;
    }

    public Optional<Slot<String>> getKeywordTag() {
        return this.keyword_tag;
    }

    public ShortVideo setKeywordTag(Slot<String> keyword_tag) {
        this.keyword_tag = Optional.ofNullable(keyword_tag);
        return this;
    }

    public Optional<Slot<Miai.ContentProvider>> getContentProvider() {
        return this.content_provider;
    }

    public ShortVideo setContentProvider(Slot<Miai.ContentProvider> content_provider) {
        this.content_provider = Optional.ofNullable(content_provider);
        return this;
    }

    public Optional<Slot<VideoFeature>> getFeatures() {
        return this.features;
    }

    public ShortVideo setFeatures(Slot<VideoFeature> features) {
        this.features = Optional.ofNullable(features);
        return this;
    }

    public static ShortVideo read(JsonNode node, Optional<String> className)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException,
                    JsonProcessingException {
        // "ShortVideo" and the optional class name go to readEntityType. The slots that follow are
        // read from the same node level.
        ShortVideo obj = new ShortVideo(IntentUtils.readEntityType(node, "ShortVideo", className));
        // Each key is checked with has before reading, so missing keys leave their Optional empty
        // and never hand null to readSlot.
        if (node.has("trunk_query")) {
            obj.setTrunkQuery(IntentUtils.readSlot(node.get("trunk_query"), String.class));
        }
        if (node.has("keyword_tag")) {
            obj.setKeywordTag(IntentUtils.readSlot(node.get("keyword_tag"), String.class));
        }
        if (node.has("content_provider")) {
            obj.setContentProvider(IntentUtils.readSlot(node.get("content_provider"), Miai.ContentProvider.class));
        }
        if (node.has("features")) {
            obj.setFeatures(IntentUtils.readSlot(node.get("features"), VideoFeature.class));
        }
        return obj;
    }

    public static JsonNode write(ShortVideo obj)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The cast assumes writeEntityType returns an ObjectNode. The slot keys are added beside
        // its fields.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(obj.entity_type);
        if (obj.trunk_query.isPresent()) {
            // Each cast to Slot is needed because obj is raw, which makes every Optional's get()
            // typed Object.
            node.put("trunk_query", IntentUtils.writeSlot((Slot) obj.trunk_query.get()));
        }
        if (obj.keyword_tag.isPresent()) {
            node.put("keyword_tag", IntentUtils.writeSlot((Slot) obj.keyword_tag.get()));
        }
        if (obj.content_provider.isPresent()) {
            node.put("content_provider", IntentUtils.writeSlot((Slot) obj.content_provider.get()));
        }
        if (obj.features.isPresent()) {
            node.put("features", IntentUtils.writeSlot((Slot) obj.features.get()));
        }
        return node;
    }

    /**
     * A nested entity type whose four string slots are all optional. An empty JSON object reads
     * into an instance with every field empty and writes back as {}.
     */
    public static class content implements EntityType {

        private Optional<Slot<String>> category = Optional.empty();

        private Optional<Slot<String>> tag = Optional.empty();

        private Optional<Slot<String>> keyword = Optional.empty();

        private Optional<Slot<String>> type = Optional.empty();

        public Optional<Slot<String>> getCategory() {
            return this.category;
        }

        public content setCategory(Slot<String> category) {
            this.category = Optional.ofNullable(category);
            return this;
        }

        public Optional<Slot<String>> getTag() {
            return this.tag;
        }

        public content setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        public Optional<Slot<String>> getKeyword() {
            return this.keyword;
        }

        public content setKeyword(Slot<String> keyword) {
            this.keyword = Optional.ofNullable(keyword);
            return this;
        }

        public Optional<Slot<String>> getType() {
            return this.type;
        }

        public content setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }

        public static content read(JsonNode obj)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                        IllegalAccessException {
            // Each slot is set only when its key is present, so unknown or missing keys leave the
            // defaults empty.
            content entityType = new content();
            if (obj.has("category")) {
                entityType.setCategory(IntentUtils.readSlot(obj.get("category"), String.class));
            }
            if (obj.has("tag")) {
                entityType.setTag(IntentUtils.readSlot(obj.get("tag"), String.class));
            }
            if (obj.has("keyword")) {
                entityType.setKeyword(IntentUtils.readSlot(obj.get("keyword"), String.class));
            }
            if (obj.has("type")) {
                entityType.setType(IntentUtils.readSlot(obj.get("type"), String.class));
            }
            return entityType;
        }

        public static ObjectNode write(content entityType)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // No cast is needed here because content is not generic and its fields keep their Slot
            // types. Only present slots are written.
            if (entityType.category.isPresent()) {
                node.put("category", IntentUtils.writeSlot(entityType.category.get()));
            }
            if (entityType.tag.isPresent()) {
                node.put("tag", IntentUtils.writeSlot(entityType.tag.get()));
            }
            if (entityType.keyword.isPresent()) {
                node.put("keyword", IntentUtils.writeSlot(entityType.keyword.get()));
            }
            if (entityType.type.isPresent()) {
                node.put("type", IntentUtils.writeSlot(entityType.type.get()));
            }
            return node;
        }
    }
}
