/*
 * Models a system power intent with a required entity type T and two optional slots, datetime and
 * duration. read first resolves T through IntentUtils.readEntityType under the name "SystemPower",
 * then sets each slot only when its key is present. write starts from the node that
 * writeEntityType builds for T and adds the present slots to that same node, so the slot keys
 * share one JSON object with the entity type's output. The nested EntityType classes can serve as
 * T: some are empty, sleep and shutdown carry an optional duration, and reboot carries a required
 * datetime.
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

public class SystemPower<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * The slots start out empty, so write can test isPresent without null checks on objects made
     * by either constructor.
     */
    private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();
    private Optional<Slot<Miai.Duration>> duration = Optional.empty();
    /**
     * This is a marker only: no code in this class checks it, and the no-argument constructor
     * leaves the field null.
     */
    @Required
    private T entity_type;

    public static SystemPower read(JsonNode root, Optional<String> entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // The entity type is read before any slot because the constructor needs it. The entityType
        // argument is passed on to readEntityType as a hint and is not used directly here.
        SystemPower result = new SystemPower(IntentUtils.readEntityType(root, "SystemPower", entityType));
        if (root.has("datetime")) result.setDatetime(IntentUtils.readSlot(root.get("datetime"), Miai.Datetime.class));
        if (root.has("duration")) result.setDuration(IntentUtils.readSlot(root.get("duration"), Miai.Duration.class));
        return result;
    }

    public static JsonNode write(SystemPower node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The cast assumes writeEntityType returns an object node. The slot keys are put into that
        // same node, and ObjectNode.put replaces an existing key, so a slot key matching a key in
        // the entity output would overwrite it.
        ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(node.entity_type);
        // Slots are added only when present. For example, an intent read from JSON that holds
        // datetime but no duration writes back the entity node plus datetime only.
        if (node.datetime.isPresent()) result.put("datetime", IntentUtils.writeSlot((Slot) node.datetime.get()));
        if (node.duration.isPresent()) result.put("duration", IntentUtils.writeSlot((Slot) node.duration.get()));
        return result;
    }

    /**
     * Leaves entity_type null; setEntityType must supply it before write or entityType is relied
     * on.
     */
    public SystemPower() {
    }

    public SystemPower(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Unlike the slot-only intents that return general, this returns the stored T, which is null
     * after the no-argument constructor.
     */
    @Override
    public T entityType() {
        return this.entity_type;
    }

    public Optional<Slot<Miai.Datetime>> getDatetime() {
        return this.datetime;
    }

    public Optional<Slot<Miai.Duration>> getDuration() {
        return this.duration;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    /**
     * Returns this for chaining, and a later call replaces the slot set by an earlier one.
     */
    public SystemPower setDatetime(Slot<Miai.Datetime> datetime) {
        this.datetime = Optional.ofNullable(datetime);
        return this;
    }

    public SystemPower setDuration(Slot<Miai.Duration> duration) {
        this.duration = Optional.ofNullable(duration);
        return this;
    }

    @Required
    public SystemPower setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Entity type with no fields: read ignores the root and write yields an empty object.
     */
    public static class ultraBatterySaver implements EntityType {
        public static ultraBatterySaver read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ultraBatterySaver result = new ultraBatterySaver();
            return result;
        }

        public static ObjectNode write(ultraBatterySaver node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }

    }

    /**
     * Entity type with one optional duration slot. read sets it only when the key exists, and
     * write emits it only when present.
     */
    public static class sleep implements EntityType {
        private Optional<Slot<Miai.Duration>> duration = Optional.empty();

        public static sleep read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            sleep result = new sleep();
            if (root.has("duration")) result.setDuration(IntentUtils.readSlot(root.get("duration"), Miai.Duration.class));
            return result;
        }

        public static ObjectNode write(sleep node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            if (node.duration.isPresent()) result.put("duration", IntentUtils.writeSlot(node.duration.get()));
            return result;
        }

        public Optional<Slot<Miai.Duration>> getDuration() {
            return this.duration;
        }

        public sleep setDuration(Slot<Miai.Duration> duration) {
            this.duration = Optional.ofNullable(duration);
            return this;
        }

    }

    /**
     * Empty entity type like ultraBatterySaver, mapped to and from an empty object.
     */
    public static class shutdownNow implements EntityType {
        public static shutdownNow read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            shutdownNow result = new shutdownNow();
            return result;
        }

        public static ObjectNode write(shutdownNow node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }

    }

    /**
     * Same shape as sleep: one optional slot under the key duration.
     */
    public static class shutdown implements EntityType {
        private Optional<Slot<Miai.Duration>> duration = Optional.empty();

        public static shutdown read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            shutdown result = new shutdown();
            if (root.has("duration")) result.setDuration(IntentUtils.readSlot(root.get("duration"), Miai.Duration.class));
            return result;
        }

        public static ObjectNode write(shutdown node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            if (node.duration.isPresent()) result.put("duration", IntentUtils.writeSlot(node.duration.get()));
            return result;
        }

        public Optional<Slot<Miai.Duration>> getDuration() {
            return this.duration;
        }

        public shutdown setDuration(Slot<Miai.Duration> duration) {
            this.duration = Optional.ofNullable(duration);
            return this;
        }

    }

    /**
     * Empty entity type with no slots, serialized as an empty object.
     */
    public static class rebootNow implements EntityType {
        public static rebootNow read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            rebootNow result = new rebootNow();
            return result;
        }

        public static ObjectNode write(rebootNow node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }

    }

    /**
     * Entity type whose datetime slot is required, unlike the optional slots in sleep and
     * shutdown.
     */
    public static class reboot implements EntityType {
        @Required
        private Slot<Miai.Datetime> datetime;

        public static reboot read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            reboot result = new reboot();
            // There is no has check for this required key. When datetime is missing, Jackson's get
            // returns null and that null is passed to readSlot.
            result.setDatetime(IntentUtils.readSlot(root.get("datetime"), Miai.Datetime.class));
            return result;
        }

        public static ObjectNode write(reboot node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            // Always writes datetime, mirroring read, which always sets it.
            result.put("datetime", IntentUtils.writeSlot(node.datetime));
            return result;
        }

        /**
         * Leaves datetime null until setDatetime or the one-argument constructor supplies it.
         */
        public reboot() {
            }

        public reboot(Slot<Miai.Datetime> datetime) {
            this.datetime = datetime;
            }

        @Required
        public Slot<Miai.Datetime> getDatetime() {
            return this.datetime;
        }

        @Required
        public reboot setDatetime(Slot<Miai.Datetime> datetime) {
            this.datetime = datetime;
            return this;
        }

    }

    /**
     * Empty entity type; its read and write carry no data.
     */
    public static class left implements EntityType {
        public static left read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            left result = new left();
            return result;
        }

        public static ObjectNode write(left node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }

    }

    /**
     * Empty entity type serialized as an empty object.
     */
    public static class boot implements EntityType {
        public static boot read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            boot result = new boot();
            return result;
        }

        public static ObjectNode write(boot node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }

    }

    /**
     * Empty entity type with the same empty JSON form as ultraBatterySaver.
     */
    public static class batterySaver implements EntityType {
        public static batterySaver read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            batterySaver result = new batterySaver();
            return result;
        }

        public static ObjectNode write(batterySaver node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }

    }

}
