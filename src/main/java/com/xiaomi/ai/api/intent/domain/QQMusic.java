/*
 * Models a music-app intent entity whose only top-level slot is a required package name, alongside
 * a required entity-type variant, with read and write over Jackson trees. Eight nested classes
 * implement EntityType: radio, openRecentMusic, playCollection and playLocalMusic carry no slots,
 * while page, searchMusic, playSpecificMusic and playMode each hold one optional slot that is read
 * and written only when present. The outer read resolves the variant through
 * IntentUtils.readEntityType with the label "QQMusic" and then reads package_name unconditionally.
 * Write starts from writeEntityType's node and adds package_name unconditionally.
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

public class QQMusic<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Variant with no slots: read ignores its node and write always returns an empty object.
     */
    public static class radio implements EntityType {
        public radio() {
        }

        public static radio read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new radio();
        }

        public static ObjectNode write(radio value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class openRecentMusic implements EntityType {
        public openRecentMusic() {
        }

        public static openRecentMusic read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new openRecentMusic();
        }

        public static ObjectNode write(openRecentMusic value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class playCollection implements EntityType {
        public playCollection() {
        }

        public static playCollection read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new playCollection();
        }

        public static ObjectNode write(playCollection value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Variant with one optional name slot; an absent "name" key leaves it empty, and write then
     * omits the key.
     */
    public static class page implements EntityType {
        private Optional<Slot<String>> name = Optional.empty();

        public page() {
        }

        public Optional<Slot<String>> getName() {
            return name;
        }

        public page setName(Slot<String> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public static page read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            page result = new page();
            if (node.has("name")) {
                result.setName(IntentUtils.readSlot(node.get("name"), String.class));
            }
            return result;
        }

        public static ObjectNode write(page value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (value.name.isPresent()) {
                node.put("name", IntentUtils.writeSlot(value.name.get()));
            }
            return node;
        }
    }

    public static class playLocalMusic implements EntityType {
        public playLocalMusic() {
        }

        public static playLocalMusic read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new playLocalMusic();
        }

        public static ObjectNode write(playLocalMusic value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Same shape as playSpecificMusic, with one optional song_name slot under the JSON key
     * "song_name"; only the class itself tells the two variants apart.
     */
    public static class searchMusic implements EntityType {
        private Optional<Slot<String>> song_name = Optional.empty();

        public searchMusic() {
        }

        public Optional<Slot<String>> getSongName() {
            return song_name;
        }

        public searchMusic setSongName(Slot<String> songName) {
            this.song_name = Optional.ofNullable(songName);
            return this;
        }

        public static searchMusic read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            searchMusic result = new searchMusic();
            if (node.has("song_name")) {
                result.setSongName(IntentUtils.readSlot(node.get("song_name"), String.class));
            }
            return result;
        }

        public static ObjectNode write(searchMusic value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (value.song_name.isPresent()) {
                node.put("song_name", IntentUtils.writeSlot(value.song_name.get()));
            }
            return node;
        }
    }

    public static class playSpecificMusic implements EntityType {
        private Optional<Slot<String>> song_name = Optional.empty();

        public playSpecificMusic() {
        }

        public Optional<Slot<String>> getSongName() {
            return song_name;
        }

        public playSpecificMusic setSongName(Slot<String> songName) {
            this.song_name = Optional.ofNullable(songName);
            return this;
        }

        public static playSpecificMusic read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            playSpecificMusic result = new playSpecificMusic();
            if (node.has("song_name")) {
                result.setSongName(IntentUtils.readSlot(node.get("song_name"), String.class));
            }
            return result;
        }

        public static ObjectNode write(playSpecificMusic value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (value.song_name.isPresent()) {
                node.put("song_name", IntentUtils.writeSlot(value.song_name.get()));
            }
            return node;
        }
    }

    /**
     * Reuses the PlayMode type nested in PlaybackMode, so mode values are decoded by readSlot with
     * that class and share its set of values.
     */
    public static class playMode implements EntityType {
        private Optional<Slot<PlaybackMode.PlayMode>> mode = Optional.empty();

        public playMode() {
        }

        public Optional<Slot<PlaybackMode.PlayMode>> getMode() {
            return mode;
        }

        public playMode setMode(Slot<PlaybackMode.PlayMode> mode) {
            this.mode = Optional.ofNullable(mode);
            return this;
        }

        public static playMode read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // Starts with an empty mode, so a node without a "mode" key still yields an instance,
            // and write then returns an empty object.
            playMode result = new playMode();
            if (node.has("mode")) {
                result.setMode(IntentUtils.readSlot(node.get("mode"), PlaybackMode.PlayMode.class));
            }
            return result;
        }

        public static ObjectNode write(playMode value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (value.mode.isPresent()) {
                node.put("mode", IntentUtils.writeSlot(value.mode.get()));
            }
            return node;
        }
    }

    /**
     * Both fields are required; the one-argument constructor, which read uses, fills only
     * entity_type and leaves package_name to setPackageName.
     */
    @Required
    private T entity_type;

    @Required
    private Slot<String> package_name;

    public QQMusic() {
    }

    public QQMusic(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Sets both required fields at once when building an instance in code.
     */
    public QQMusic(T entity_type, Slot<String> package_name) {
        this.entity_type = entity_type;
        this.package_name = package_name;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public QQMusic setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    /**
     * Implements the IntentionEntity accessor by returning the same field as getEntityType.
     */
    @Override
    public T entityType() {
        return entity_type;
    }

    @Required
    public Slot<String> getPackageName() {
        return package_name;
    }

    /**
     * Returns this for chaining, as in new QQMusic(et).setPackageName(p).
     */
    @Required
    public QQMusic setPackageName(Slot<String> packageName) {
        this.package_name = packageName;
        return this;
    }

    public static QQMusic read(JsonNode node, Optional<String> entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        EntityType et = IntentUtils.readEntityType(node, "QQMusic", entityType);
        // The raw QQMusic constructor takes the EntityType from readEntityType, whichever variant
        // it is.
        QQMusic result = new QQMusic(et);
        // Unlike the optional slots, there is no has() check here: a node without "package_name"
        // makes node.get return null, and that null goes straight to readSlot.
        result.setPackageName(IntentUtils.readSlot(node.get("package_name"), String.class));
        return result;
    }

    public static JsonNode write(QQMusic record) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        EntityType et = record.entity_type;
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(et);
        // Written unconditionally because the field is required; it is a plain Slot, not an
        // Optional, so there is no isPresent guard to apply.
        node.put("package_name", IntentUtils.writeSlot(record.package_name));
        return node;
    }
}
