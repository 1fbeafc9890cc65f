/*
 * Models a station-playlist intent with a required entity type and one optional string name slot.
 * read resolves the entity type through IntentUtils.readEntityType under the key "StationPlaylist"
 * and sets the name only when a "name" key exists. write builds on the object produced for the
 * entity type and adds "name" only when it is present. The nested collect type is an entity type
 * with no fields.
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

public class StationPlaylist<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Empty by default, so write omits "name" for playlists built without one.
     */
    private Optional<Slot<String>> name = Optional.empty();
    @Required
    private T entity_type;

    public StationPlaylist() {
    }

    public StationPlaylist(T entity_type) {
        this.entity_type = entity_type;
    }

    @Override
    public T entityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getName() {
        return name;
    }

    @Required
    public StationPlaylist setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public StationPlaylist setName(Slot<String> name) {
        this.name = Optional.ofNullable(name);
        return this;
    }

    /**
     * Has no fields: read ignores the node it is given, and write returns a new empty JSON object.
     */
    public static class collect implements EntityType {
        public static collect read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            collect intent = new collect();

            return intent;
        }

        public static ObjectNode write(collect intent) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            return node;
        }
    }

    public static StationPlaylist read(JsonNode json, Optional<String> useBy) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // Any key other than the entity type's and "name" is ignored.
        StationPlaylist intent = new StationPlaylist(IntentUtils.readEntityType(json, "StationPlaylist", useBy));

        if (json.has("name")) {
            intent.setName(IntentUtils.readSlot(json.get("name"), String.class));
        }
        return intent;
    }

    public static JsonNode write(StationPlaylist intent) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // should be ObjectNode
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(intent.entity_type);

        // The name is put onto the same node the entity type was written into, replacing any
        // "name" key that node already held.
        if (intent.name.isPresent()) {
            node.put("name", IntentUtils.writeSlot((Slot) intent.name.get()));
        }
        return node;
    }
}
