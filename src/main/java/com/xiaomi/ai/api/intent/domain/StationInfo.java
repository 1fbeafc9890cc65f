/*
 * Describes a radio-station request as a required entity type plus four optional slots: station
 * name, sound name, artist and content provider. The static read resolves the entity type through
 * IntentUtils.readEntityType under the key "StationInfo", then fills each optional slot only when
 * its JSON key exists. The static write starts from the object that IntentUtils.writeEntityType
 * produces for the entity type and adds each present slot to that same object. The nested
 * seasonEpisode, content and artist types are entity types with their own read and write pairs,
 * and artist carries no data.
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

public class StationInfo<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Every optional slot starts empty, so read and write both skip fields that were never set.
     */
    private Optional<Slot<Miai.RadioName>> name = Optional.empty();
    private Optional<Slot<String>> sound_name = Optional.empty();
    private Optional<Slot<Miai.Artist>> artist = Optional.empty();
    private Optional<Slot<Miai.ContentProvider>> content_provider = Optional.empty();
    @Required
    private T entity_type;

    public StationInfo() {
    }

    public StationInfo(T entity_type) {
        this.entity_type = entity_type;
    }

    @Override
    public T entityType() {
        return entity_type;
    }

    public Optional<Slot<Miai.Artist>> getArtist() {
        return artist;
    }

    public Optional<Slot<Miai.ContentProvider>> getContentProvider() {
        return content_provider;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<Miai.RadioName>> getName() {
        return name;
    }

    public Optional<Slot<String>> getSoundName() {
        return sound_name;
    }

    public StationInfo setArtist(Slot<Miai.Artist> artist) {
        this.artist = Optional.ofNullable(artist);
        return this;
    }

    public StationInfo setContentProvider(Slot<Miai.ContentProvider> content_provider) {
        this.content_provider = Optional.ofNullable(content_provider);
        return this;
    }

    @Required
    public StationInfo setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public StationInfo setName(Slot<Miai.RadioName> name) {
        this.name = Optional.ofNullable(name);
        return this;
    }

    public StationInfo setSoundName(Slot<String> sound_name) {
        this.sound_name = Optional.ofNullable(sound_name);
        return this;
    }

    /**
     * Season and episode are optional and independent. A node with only "episode" yields an empty
     * season and a set episode, and write then emits only the "episode" key.
     */
    public static class seasonEpisode implements EntityType {
        private Optional<Slot<Miai.Season>> season = Optional.empty();
        private Optional<Slot<Miai.Episode>> episode = Optional.empty();

        public static seasonEpisode read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            seasonEpisode intent = new seasonEpisode();

            if (node.has("season")) {
                intent.setSeason(IntentUtils.readSlot(node.get("season"), Miai.Season.class));
            }
            if (node.has("episode")) {
                intent.setEpisode(IntentUtils.readSlot(node.get("episode"), Miai.Episode.class));
            }
            return intent;
        }

        public static ObjectNode write(seasonEpisode intent) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            if (intent.season.isPresent()) {
                node.put("season", IntentUtils.writeSlot(intent.season.get()));
            }
            if (intent.episode.isPresent()) {
                node.put("episode", IntentUtils.writeSlot(intent.episode.get()));
            }
            return node;
        }

        public Optional<Slot<Miai.Episode>> getEpisode() {
            return episode;
        }

        public Optional<Slot<Miai.Season>> getSeason() {
            return season;
        }

        public seasonEpisode setEpisode(Slot<Miai.Episode> episode) {
            this.episode = Optional.ofNullable(episode);
            return this;
        }

        public seasonEpisode setSeason(Slot<Miai.Season> season) {
            this.season = Optional.ofNullable(season);
            return this;
        }
    }

    /**
     * Reads and writes two optional string slots under the keys "type" and "tag", each only when
     * present.
     */
    public static class content implements EntityType {
        private Optional<Slot<String>> type = Optional.empty();
        private Optional<Slot<String>> tag = Optional.empty();

        public static content read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            content intent = new content();

            if (node.has("type")) {
                intent.setType(IntentUtils.readSlot(node.get("type"), String.class));
            }
            if (node.has("tag")) {
                intent.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
            }
            return intent;
        }

        public static ObjectNode write(content intent) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            if (intent.type.isPresent()) {
                node.put("type", IntentUtils.writeSlot(intent.type.get()));
            }
            if (intent.tag.isPresent()) {
                node.put("tag", IntentUtils.writeSlot(intent.tag.get()));
            }
            return node;
        }

        public Optional<Slot<String>> getTag() {
            return tag;
        }

        public Optional<Slot<String>> getType() {
            return type;
        }

        public content setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        public content setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }
    }

    /**
     * Carries no fields: read ignores the node and write returns a new empty JSON object. It is
     * separate from the outer artist slot, which is stored under the key "artist" on the
     * StationInfo itself.
     */
    public static class artist implements EntityType {
        public static artist read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            artist intent = new artist();

            return intent;
        }

        public static ObjectNode write(artist intent) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            return node;
        }
    }

    public static StationInfo read(JsonNode json, Optional<String> useBy) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // Example: for a json with "name" and "artist" keys but no "sound_name" or
        // "content_provider", only setName and setArtist run, and the other two fields stay empty.
        StationInfo intent = new StationInfo(IntentUtils.readEntityType(json, "StationInfo", useBy));

        // Each has() check keeps a missing key from reaching readSlot, so the field stays at its
        // empty default.
        if (json.has("name")) {
            intent.setName(IntentUtils.readSlot(json.get("name"), Miai.RadioName.class));
        }
        if (json.has("sound_name")) {
            intent.setSoundName(IntentUtils.readSlot(json.get("sound_name"), String.class));
        }
        if (json.has("artist")) {
            intent.setArtist(IntentUtils.readSlot(json.get("artist"), Miai.Artist.class));
        }
        if (json.has("content_provider")) {
            intent.setContentProvider(IntentUtils.readSlot(json.get("content_provider"), Miai.ContentProvider.class));
        }
        return intent;
    }

    public static JsonNode write(StationInfo intent) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // should be ObjectNode
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(intent.entity_type);

        // Slot keys are put onto the node returned for the entity type, so the entity-type output
        // and the slots share one JSON object. Because ObjectNode.put replaces an existing key, an
        // entity-type field with the same name as a slot key would be overwritten here.
        if (intent.name.isPresent()) {
            node.put("name", IntentUtils.writeSlot((Slot) intent.name.get()));
        }
        if (intent.sound_name.isPresent()) {
            node.put("sound_name", IntentUtils.writeSlot((Slot) intent.sound_name.get()));
        }
        if (intent.artist.isPresent()) {
            node.put("artist", IntentUtils.writeSlot((Slot) intent.artist.get()));
        }
        if (intent.content_provider.isPresent()) {
            node.put("content_provider", IntentUtils.writeSlot((Slot) intent.content_provider.get()));
        }
        return node;
    }
}
