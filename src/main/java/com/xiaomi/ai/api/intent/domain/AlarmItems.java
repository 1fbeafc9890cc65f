/*
 * Models an alarm-items intent entity that holds a single required value slot whose payload is a
 * JSON tree, with the entity kind given by the type parameter. Static read resolves the entity
 * type through IntentUtils.readEntityType with the "AlarmItems" name, then reads the value slot.
 * Write starts from the entity type's own node and adds the value. The nested origin kind has only
 * optional event, datetime and duration slots, and selected has required index, status and all
 * slots.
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

public class AlarmItems<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * The payload is kept as a raw JSON object tree rather than mapped onto a typed class.
     */
    @Required
    private Slot<ObjectNode> value;

    @Required
    private T entity_type;

    public AlarmItems() {
    }

    public AlarmItems(T entity_type) {
        this.entity_type = entity_type;
    }

    public AlarmItems(T entity_type, Slot<ObjectNode> value) {
        this.entity_type = entity_type;
        this.value = value;
    }

    /**
     * expected is passed through to readEntityType with the class name; the raw return type lets
     * any EntityType come back.
     */
    public static AlarmItems read(JsonNode _node, Optional<String> expected) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        AlarmItems _object = new AlarmItems<>(IntentUtils.readEntityType(_node, "AlarmItems", expected));
        // The slot is read with JsonNode.class, and the raw type of _object lets it pass to
        // setValue. The key is not checked first, so a missing value passes null to readSlot.
        _object.setValue(IntentUtils.readSlot(_node.get("value"), JsonNode.class));
        return _object;
    }

    public static JsonNode write(AlarmItems value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The cast needs writeEntityType to return an ObjectNode, or a ClassCastException is
        // thrown. The value key is added beside whatever that node already holds.
        ObjectNode _node = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
        _node.put("value", IntentUtils.writeSlot(value.value));
        return _node;
    }

    @Override
    public T entityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public Slot<ObjectNode> getValue() {
        return this.value;
    }

    @Required
    public AlarmItems setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    @Required
    public AlarmItems setValue(Slot<ObjectNode> value) {
        this.value = value;
        return this;
    }

    /**
     * Entity kind whose slots are all optional. With no constructor declared, read uses the
     * implicit no-argument one; an empty node reads as three empty slots and writes back as an
     * empty object.
     */
    public static class origin implements EntityType {
        private Optional<Slot<String>> event = Optional.empty();
        private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();
        private Optional<Slot<Miai.Duration>> duration = Optional.empty();



        public static origin read(JsonNode _node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            origin _object = new origin();
            // Each key is read only when has finds it, so an absent key stays Optional.empty and
            // write leaves it out again.
            if (_node.has("event")) {
                _object.setEvent(IntentUtils.readSlot(_node.get("event"), String.class));
            }
            if (_node.has("datetime")) {
                _object.setDatetime(IntentUtils.readSlot(_node.get("datetime"), Miai.Datetime.class));
            }
            if (_node.has("duration")) {
                _object.setDuration(IntentUtils.readSlot(_node.get("duration"), Miai.Duration.class));
            }
            return _object;
        }

        public static ObjectNode write(origin value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // Builds a fresh node from the shared IntentUtils.objectMapper and adds only the slots
            // that are present.
            ObjectNode _node = IntentUtils.objectMapper.createObjectNode();
            if (value.event.isPresent()) {
                _node.put("event", IntentUtils.writeSlot(value.event.get()));
            }
            if (value.datetime.isPresent()) {
                _node.put("datetime", IntentUtils.writeSlot(value.datetime.get()));
            }
            if (value.duration.isPresent()) {
                _node.put("duration", IntentUtils.writeSlot(value.duration.get()));
            }
            return _node;
        }

        public Optional<Slot<Miai.Datetime>> getDatetime() {
            return this.datetime;
        }

        public Optional<Slot<Miai.Duration>> getDuration() {
            return this.duration;
        }

        public Optional<Slot<String>> getEvent() {
            return this.event;
        }

        /**
         * Null clears the slot through ofNullable.
         */
        public origin setDatetime(Slot<Miai.Datetime> datetime) {
            this.datetime = Optional.ofNullable(datetime);
            return this;
        }

        public origin setDuration(Slot<Miai.Duration> duration) {
            this.duration = Optional.ofNullable(duration);
            return this;
        }

        public origin setEvent(Slot<String> event) {
            this.event = Optional.ofNullable(event);
            return this;
        }
    }
    /**
     * Entity kind with required index, status and all slots, read without key checks and always
     * written.
     */
    public static class selected implements EntityType {
        @Required
        private Slot<Integer> index;

        @Required
        private Slot<AlarmStatus> status;

        @Required
        private Slot<Boolean> all;

        public selected() {
        }

        public selected(Slot<Integer> index, Slot<AlarmStatus> status, Slot<Boolean> all) {
            this.index = index;
            this.status = status;
            this.all = all;
        }

        /**
         * Reads index, status and all in that order; a missing key passes null to readSlot.
         */
        public static selected read(JsonNode _node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            selected _object = new selected();
            _object.setIndex(IntentUtils.readSlot(_node.get("index"), Integer.class));
            _object.setStatus(IntentUtils.readSlot(_node.get("status"), AlarmStatus.class));
            _object.setAll(IntentUtils.readSlot(_node.get("all"), Boolean.class));
            return _object;
        }

        public static ObjectNode write(selected value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode _node = IntentUtils.objectMapper.createObjectNode();
            _node.put("index", IntentUtils.writeSlot(value.index));
            _node.put("status", IntentUtils.writeSlot(value.status));
            _node.put("all", IntentUtils.writeSlot(value.all));
            return _node;
        }

        @Required
        public Slot<Boolean> getAll() {
            return this.all;
        }

        @Required
        public Slot<Integer> getIndex() {
            return this.index;
        }

        @Required
        public Slot<AlarmStatus> getStatus() {
            return this.status;
        }

        @Required
        public selected setAll(Slot<Boolean> all) {
            this.all = all;
            return this;
        }

        @Required
        public selected setIndex(Slot<Integer> index) {
            this.index = index;
            return this;
        }

        @Required
        public selected setStatus(Slot<AlarmStatus> status) {
            this.status = status;
            return this;
        }
    }
}
