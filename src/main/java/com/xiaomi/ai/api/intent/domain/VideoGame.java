/*
 * Represents a video-game intent entity: a required generic entity type, resolved from the JSON
 * first, plus an optional game-name slot. read and write follow the same pattern as the other
 * entities here, and write adds name to the node produced for the entity type. The nested strategy
 * type carries no data, while category holds its own required name slot.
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

public class VideoGame<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Required variant; the no-argument constructor leaves it null until setEntityType runs.
     */
    @Required
    private T entity_type;
    /**
     * 游戏名
     */
    private Optional<Slot<String>> name = Optional.empty();

    public VideoGame() {
    }

    public VideoGame(T entityType) {
        this.entity_type = entityType;
    }

    public Optional<Slot<String>> getName() {
        return this.name;
    }

    /**
     * The parameter name is the optional name passed to IntentUtils.readEntityType, not the
     * game-name slot. The slot is read only when its key exists, and a null readSlot result
     * becomes empty.
     */
    public static VideoGame read(JsonNode root, Optional<String> name) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException  {
        VideoGame repres = new VideoGame(IntentUtils.readEntityType(root, "VideoGame", name));
        if (root.has("name")) {
            repres.name = Optional.ofNullable(IntentUtils.readSlot(root.get("name"), String.class));;
        }
        return repres;
    }

    public static JsonNode write (VideoGame instance)throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The type node is the root; writeEntityType prefixes the type's own keys with its class
        // name (category's name is "category.name"), so the game name sits beside it as "name".
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(instance.entity_type);
        // Added only when present; with an empty name, the node holds just what writeEntityType
        // produced.
        if (instance.name.isPresent()) {
            node.put("name", IntentUtils.writeSlot((Slot) instance.name.get()));
        }
        return node;
    }

    @Override
    public T entityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public VideoGame setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * A null argument clears the slot, so write omits it.
     */
    public VideoGame setName(Slot<String> name) {
        this.name = Optional.ofNullable(name);
        return this;
    }

    /**
     * Variant with no data; read ignores root and write returns an empty object.
     */
    public static class strategy implements EntityType {
        public strategy() {
        }

        public static strategy read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            strategy repres = new strategy();
            return repres;
        }

        public static ObjectNode write(strategy instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

    }

    /**
     * Variant carrying a required category-name slot, separate from the outer game-name slot.
     */
    public static class category implements EntityType {
        @Required
        private Slot<String> name;

        public category() {
        }

        public category(Slot<String> name) {
            this.name = name;
        }

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        public static category read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            category repres = new category();
            // Read with no presence check, so a missing key passes null to readSlot.
            repres.name = IntentUtils.readSlot(root.get("name"), String.class);
            return repres;
        }

        public static ObjectNode write(category instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Always written, even while the field is null.
            node.put("name", IntentUtils.writeSlot(instance.name));
            return node;
        }

        @Required
        public category setName(Slot<String> name) {
            this.name = name;
            return this;
        }

    }

}
