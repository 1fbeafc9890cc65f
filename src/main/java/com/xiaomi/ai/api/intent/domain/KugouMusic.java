/*
 * Models one intent whose payload is an entity type T plus a mandatory package_name slot, and
 * converts it to and from Jackson JSON. read first delegates to IntentUtils.readEntityType,
 * passing the class's own name and the optional package name, and then reads the package_name
 * slot. write does the reverse: IntentUtils.writeEntityType produces the object node, and
 * package_name is added to it. The nested classes are the entity types. Four of them carry no
 * fields and serialise to an empty object, while the other four each hold one optional slot that
 * is read only when its key is present and written only when it is set.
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
 * T is the concrete entity type kept in entity_type, and the second type argument is fixed to
 * general.
 */
public class KugouMusic<T extends EntityType> extends IntentionEntity<T,general> {
    /**
     * Set by the constructors or by setEntityType. Both entityType() and getEntityType() return
     * this same field.
     */
    @Required
    private T entity_type;
    /**
     * read fills this slot unconditionally, so the JSON is expected to always contain
     * package_name.
     */
    @Required
    private Slot<String> package_name;


    /**
     * Leaves both fields null until the setters run.
     */
    public KugouMusic() {
    }

    public KugouMusic(T entity_type) {
        this.entity_type = entity_type;
    }

    public KugouMusic(T entity_type, Slot<String> package_name) {
        this.entity_type = entity_type;
        this.package_name = package_name;
    }

    /**
     * Implements the IntentionEntity hook by returning the stored entity type, the same value that
     * getEntityType gives.
     */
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

    /**
     * Returns the raw KugouMusic type, so a chained call loses the T parameter.
     */
    @Required
    public KugouMusic setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    @Required
    public KugouMusic setPackageName(Slot<String> package_name) {
        this.package_name = package_name;
        return this;
    }

    /**
     * The entity type has to be read first, because the instance is constructed around it;
     * package_name is then set through its setter. No has() check guards package_name, and
     * Jackson's get returns null for a missing field, so that null is what readSlot receives.
     * Reflection and JSON exceptions from the helpers propagate unchanged.
     */
    public static KugouMusic read(JsonNode jsonNode, Optional<String> packageName) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        KugouMusic instance = new KugouMusic<>(IntentUtils.readEntityType(jsonNode, "KugouMusic", packageName));
        instance.setPackageName(IntentUtils.readSlot(jsonNode.get("package_name"), String.class));
        return instance;
    }

    /**
     * The cast assumes writeEntityType returns an object node; any other node type throws
     * ClassCastException. package_name is added after the entity fields, so put replaces any
     * entity field that has the same name.
     */
    public static JsonNode write(KugouMusic instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode jsonNode = (ObjectNode) IntentUtils.writeEntityType(instance.entity_type);
        jsonNode.put("package_name", IntentUtils.writeSlot(instance.package_name));
        return jsonNode;
    }

    /**
     * Carries no fields. read ignores its input and write emits an empty object, so the class
     * itself is the only information it holds.
     */
    public static class openRecentMusic implements EntityType {

        public static openRecentMusic read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            openRecentMusic instance = new openRecentMusic();
            return instance;
        }

        public static ObjectNode write(openRecentMusic instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            return jsonNode;
        }

    }

    /**
     * Has the same empty shape as openRecentMusic: nothing is read from the node and nothing is
     * written.
     */
    public static class playLocalMusic implements EntityType {

        public static playLocalMusic read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            playLocalMusic instance = new playLocalMusic();
            return instance;
        }

        public static ObjectNode write(playLocalMusic instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            return jsonNode;
        }

    }

    /**
     * Also field-free; its JSON form is always an empty object.
     */
    public static class playCollection implements EntityType {

        public static playCollection read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            playCollection instance = new playCollection();
            return instance;
        }

        public static ObjectNode write(playCollection instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            return jsonNode;
        }

    }

    /**
     * Field-free like the three types above; read never inspects its argument.
     */
    public static class radio implements EntityType {

        public static radio read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            radio instance = new radio();
            return instance;
        }

        public static ObjectNode write(radio instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            return jsonNode;
        }

    }

    /**
     * Starts with an empty song_name slot.
     */
    public static class playSpecificMusic implements EntityType {
        private Optional<Slot<String>> song_name = Optional.empty();


        public static playSpecificMusic read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            playSpecificMusic instance = new playSpecificMusic();
            // Only a present key sets the slot. Jackson's has() is also true for an explicit JSON
            // null, in which case a NullNode reaches readSlot.
            if (jsonNode.has("song_name")) {
                instance.setSongName(IntentUtils.readSlot(jsonNode.get("song_name"), String.class));
            }
            return instance;
        }

        public static ObjectNode write(playSpecificMusic instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            // Mirrors read by emitting the key only when the slot is set, so an empty slot and a
            // missing key round-trip into each other.
            if (instance.song_name.isPresent()) {
                jsonNode.put("song_name", IntentUtils.writeSlot(instance.song_name.get()));
            }
            return jsonNode;
        }

        public Optional<Slot<String>> getSongName() {
            return this.song_name;
        }

        /**
         * read calls this only for keys it found; the value is wrapped with ofNullable.
         */
        public playSpecificMusic setSongName(Slot<String> song_name) {
            this.song_name = Optional.ofNullable(song_name);
            return this;
        }

    }

    /**
     * Uses the same layout and the same read and write rules as playSpecificMusic, with its own
     * song_name slot.
     */
    public static class searchMusic implements EntityType {
        private Optional<Slot<String>> song_name = Optional.empty();


        public static searchMusic read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            searchMusic instance = new searchMusic();
            if (jsonNode.has("song_name")) {
                instance.setSongName(IntentUtils.readSlot(jsonNode.get("song_name"), String.class));
            }
            return instance;
        }

        public static ObjectNode write(searchMusic instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            if (instance.song_name.isPresent()) {
                jsonNode.put("song_name", IntentUtils.writeSlot(instance.song_name.get()));
            }
            return jsonNode;
        }

        public Optional<Slot<String>> getSongName() {
            return this.song_name;
        }

        public searchMusic setSongName(Slot<String> song_name) {
            this.song_name = Optional.ofNullable(song_name);
            return this;
        }

    }

    /**
     * The mode slot is typed with PlaybackMode.PlayMode and starts empty.
     */
    public static class playMode implements EntityType {
        private Optional<Slot<PlaybackMode.PlayMode>> mode = Optional.empty();


        public static playMode read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            playMode instance = new playMode();
            if (jsonNode.has("mode")) {
                // PlaybackMode.PlayMode.class is passed to readSlot as the target value type.
                instance.setMode(IntentUtils.readSlot(jsonNode.get("mode"),PlaybackMode.PlayMode.class));
            }
            return instance;
        }

        public static ObjectNode write(playMode instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            if (instance.mode.isPresent()) {
                jsonNode.put("mode", IntentUtils.writeSlot(instance.mode.get()));
            }
            return jsonNode;
        }

        public Optional<Slot<PlaybackMode.PlayMode>> getMode() {
            return this.mode;
        }

        public playMode setMode(Slot<PlaybackMode.PlayMode> mode) {
            this.mode = Optional.ofNullable(mode);
            return this;
        }

    }

    /**
     * Has an optional name slot, handled with the same has() and isPresent() pattern as the other
     * one-slot types.
     */
    public static class page implements EntityType {
        private Optional<Slot<String>> name = Optional.empty();


        public static page read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            page instance = new page();
            if (jsonNode.has("name")) {
                instance.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));
            }
            return instance;
        }

        public static ObjectNode write(page instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            if (instance.name.isPresent()) {
                jsonNode.put("name", IntentUtils.writeSlot(instance.name.get()));
            }
            return jsonNode;
        }

        public Optional<Slot<String>> getName() {
            return this.name;
        }

        public page setName(Slot<String> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

    }

}
