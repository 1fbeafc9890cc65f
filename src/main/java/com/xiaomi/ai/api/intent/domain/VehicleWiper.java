/*
 * Models a wiper intent entity as a generic entity type plus an optional vehicle-position slot,
 * and converts it to and from a Jackson tree. read resolves the entity type from the JSON first
 * through IntentUtils.readEntityType, then fills position only when its key exists. write starts
 * from the node IntentUtils.writeEntityType produces for that type and adds position to it. The
 * nested mode and speed types are two such variants, each with its own static read and write, and
 * WiperMode maps wire strings to modes with UNKNOWN as the fallback.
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
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class VehicleWiper<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Required variant, set by the one-argument constructor or setEntityType; the no-argument
     * constructor leaves it null, and write hands it to IntentUtils.writeEntityType as is.
     */
    @Required
    private T entity_type;

    public enum WiperMode {
        @JsonEnumDefaultValue UNKNOWN(-1, "UNKNOWN"),
        FAST(0, "FAST"),
        SLOW(1, "SLOW"),
        CLEAN(2, "CLEAN");
        private int id;
        private String name;

        WiperMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Linear scan comparing the stored string exactly and case-sensitively, so "SLOW" gives
         * SLOW with id 1, while "slow" or null gives UNKNOWN; it never returns null.
         */
        public static WiperMode find(String name) {
            for (WiperMode e : WiperMode.values()) {
                if (e.name.equals(name)) {
                    return e;
                }
            }
            return UNKNOWN;
        }

        public static WiperMode read(String name) {
            return find(name);
        }

        /**
         * Returns the stored string, and a null argument throws NullPointerException. Because
         * unmatched input was already turned into UNKNOWN, write(read("FASTER")) yields "UNKNOWN",
         * not the original text.
         */
        public static String write(WiperMode e) {
            return e.getName();
        }
    }

    /**
     * Starts empty; write emits the position key only when a slot has been read or set.
     */
    private Optional<Slot<VehiclePosition>> position = Optional.empty();

    public VehicleWiper() {
    }

    public VehicleWiper(T entityType) {
        this.entity_type = entityType;
    }

    public Optional<Slot<VehiclePosition>> getPosition() {
        return this.position;
    }

    /**
     * The class label and the caller's optional name go to IntentUtils.readEntityType, whose
     * result becomes entity_type before any field is read. A missing position key leaves position
     * empty, and a null result from readSlot also ends up empty through ofNullable.
     */
    public static VehicleWiper read(JsonNode root, Optional<String> name) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException  {
        VehicleWiper repres = new VehicleWiper(IntentUtils.readEntityType(root, "VehicleWiper", name));
        if (root.has("position")) {
            repres.position = Optional.ofNullable(IntentUtils.readSlot(root.get("position"), VehiclePosition.class));;
        }
        return repres;
    }

    public static JsonNode write (VehicleWiper instance)throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The cast requires writeEntityType to return an object node; position is then added to
        // that same node, beside whatever keys the entity type wrote.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(instance.entity_type);
        if (instance.position.isPresent()) {
            node.put("position", IntentUtils.writeSlot((Slot) instance.position.get()));
        }
        return node;
    }

    /**
     * Passing null clears the position, so a later write omits the key.
     */
    public VehicleWiper setPosition(Slot<VehiclePosition> position) {
        this.position = Optional.ofNullable(position);
        return this;
    }

    /**
     * Returns the stored variant, which is null if neither a constructor argument nor
     * setEntityType supplied one.
     */
    @Override
    public T entityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public VehicleWiper setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Variant carrying the requested wiper mode in one required slot.
     */
    public static class mode implements EntityType {
        @Required
        private Slot<WiperMode> name;

        public mode() {
        }

        public mode(Slot<WiperMode> name) {
            this.name = name;
        }

        @Required
        public Slot<WiperMode> getName() {
            return this.name;
        }

        public static mode read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            mode repres = new mode();
            // The name key is read without a presence check; for a missing key Jackson's get
            // returns null, and the outcome then depends on IntentUtils.readSlot.
            repres.name = IntentUtils.readSlot(root.get("name"), WiperMode.class);
            return repres;
        }

        public static ObjectNode write(mode instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // name is always emitted, even when the field is still null.
            node.put("name", IntentUtils.writeSlot(instance.name));
            return node;
        }

        @Required
        public mode setName(Slot<WiperMode> name) {
            this.name = name;
            return this;
        }

    }

    /**
     * Variant with an optional integer value; unlike mode, an absent value is allowed and is
     * simply omitted on write.
     */
    public static class speed implements EntityType {
        private Optional<Slot<Integer>> value = Optional.empty();

        public speed() {
        }

        public Optional<Slot<Integer>> getValue() {
            return this.value;
        }

        public static speed read(JsonNode root) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            speed repres = new speed();
            if (root.has("value")) {
                // Only a present value key is read; otherwise value stays empty.
                repres.value = Optional.ofNullable(IntentUtils.readSlot(root.get("value"), Integer.class));
            }
            return repres;
        }

        public static ObjectNode write(speed instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (instance.value.isPresent()) {
                node.put("value", IntentUtils.writeSlot(instance.value.get()));
            }
            return node;
        }

        /**
         * null resets value to empty.
         */
        public speed setValue(Slot<Integer> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }

    }

}
