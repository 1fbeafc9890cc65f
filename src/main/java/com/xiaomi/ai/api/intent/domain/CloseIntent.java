/*
 * Models a close intent entity that holds a required entity type and an optional keyword string
 * slot. read and write mirror each other. read wraps the entity type that IntentUtils resolves
 * under "CloseIntent" and copies keyword only when it is present. write adds keyword to the entity
 * type's JSON only when it is set. The nested timer and afterEvent entity types each carry one
 * optional slot, a Miai.Duration or an Event, serialised the same way, and Event maps its display
 * names to constants.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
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

public class CloseIntent<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * required
     * use {@link #setEntityType(T)} to set value
     */
    @Required
    private T entity_type;

    /**
     * Empty by default; write emits keyword only when this holds a slot, and setKeyword(null)
     * resets it to empty.
     */
    private Optional<Slot<String>> keyword = Optional.empty();

    public CloseIntent() {
    }

    public CloseIntent(T entity_type) {
        this.entity_type = entity_type;
    }

    public static CloseIntent read(JsonNode data, Optional<String> defaultEntityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // The resolved entity type goes straight into the constructor; keyword is set only when
        // the JSON has that key and otherwise stays empty.
        CloseIntent<?> value = new CloseIntent(IntentUtils.readEntityType(data, "CloseIntent", defaultEntityType));
        if (data.has("keyword")) value.setKeyword(IntentUtils.readSlot(data.get("keyword"), String.class));
        return value;
    }

    public static JsonNode write(CloseIntent value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode root = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
        if (value.keyword.isPresent())
            root.put("keyword", IntentUtils.writeSlot((Slot) value.keyword.get()));
        return root;
    }

    @Override
    public T entityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getKeyword() {
        return keyword;
    }

    @Required
    public CloseIntent setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public CloseIntent setKeyword(Slot<String> keyword) {
        this.keyword = Optional.ofNullable(keyword);
        return this;
    }

    public static class timer implements EntityType {
        /**
         * Stays empty unless the JSON has a duration key or setDuration gets a non-null slot, and
         * write skips the key while it is empty.
         */
        private Optional<Slot<Miai.Duration>> duration = Optional.empty();

        public static timer read(JsonNode data) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            timer value = new timer();
            if (data.has("duration")) value.setDuration(IntentUtils.readSlot(data.get("duration"), Miai.Duration.class));
            return value;
        }

        public static ObjectNode write(timer value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            if (value.duration.isPresent())
                root.put("duration", IntentUtils.writeSlot(value.duration.get()));
            return root;
        }

        public Optional<Slot<Miai.Duration>> getDuration() {
            return duration;
        }

        public timer setDuration(Slot<Miai.Duration> duration) {
            this.duration = Optional.ofNullable(duration);
            return this;
        }
    }

    public static class afterEvent implements EntityType {
        /**
         * Holds the event as a slot of the Event enum; IntentUtils.readSlot is given Event.class
         * to parse it, and write leaves name out while it is empty.
         */
        private Optional<Slot<Event>> name = Optional.empty();

        public static afterEvent read(JsonNode data) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            afterEvent value = new afterEvent();
            if (data.has("name")) value.setName(IntentUtils.readSlot(data.get("name"), Event.class));
            return value;
        }

        public static ObjectNode write(afterEvent value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            if (value.name.isPresent())
                root.put("name", IntentUtils.writeSlot(value.name.get()));
            return root;
        }

        public Optional<Slot<Event>> getName() {
            return name;
        }

        public afterEvent setName(Slot<Event> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
    }

    public enum Event {
        /**
         * Music is the fallback in two ways: find returns it for names that match nothing, and
         * JsonEnumDefaultValue marks it as the constant Jackson uses for unknown values when its
         * read-unknown-as-default feature is enabled.
         */
        @JsonEnumDefaultValue Music(1, "Music"), Radio(2, "Radio"), Album(3, "Album"), Playlist(4, "Playlist"), Broadcast(5, "Broadcast");
        private int id;
        private String name;

        Event(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public static Event find(String name) {
            // Matching is exact and case-sensitive on the name field. For example, find("Radio")
            // returns Radio while find("radio") falls through to Music. A null name matches
            // nothing because equals(null) is false, so it also yields Music.
            for (Event fenum : Event.values()) if (fenum.name.equals(name)) return fenum;
            return Event.values().length > 0 ? Event.values()[0] : null;
        }

        public static Event read(String name) {
            return Event.find(name);
        }

        /**
         * Emits the name field, so write(Radio) gives "Radio" and reading that string returns
         * Radio again; a null value throws NullPointerException.
         */
        public static String write(Event value) {
            return value.getName();
        }

    }

}
