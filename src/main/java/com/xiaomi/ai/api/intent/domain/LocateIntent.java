/*
 * Handles a locate intent with one optional slot, locate_type, holding a LocateType. read fills it
 * only when the "locate_type" key is present, and write emits that key only when the slot is set.
 * Unlike Light, there is no stored entity type: entityType builds a new general on each call, and
 * write starts from an empty object node. LocateType maps the names Here, Origin and Destination
 * to ids 1 to 3.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class LocateIntent<T extends EntityType>
extends IntentionEntity<T, general> {
    private Optional<Slot<LocateType>> locate_type = Optional.empty();

    /**
     * The name argument is unused; a missing key leaves locate_type empty, so an input of {} is
     * written back as {}.
     */
    public static LocateIntent read(JsonNode jsonNode, Optional<String> name) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        LocateIntent instance = new LocateIntent();
        if (jsonNode.has("locate_type")) {
            instance.setLocateType(IntentUtils.readSlot(jsonNode.get("locate_type"), LocateType.class));
        }
        return instance;
    }

    public static JsonNode write(LocateIntent instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
        if (instance.locate_type.isPresent()) {
            jsonNode.put("locate_type", IntentUtils.writeSlot((Slot) instance.locate_type.get()));
        }
        return jsonNode;
    }

    @Override
    public T entityType() {
        return (T)new general();
    }

    public Optional<Slot<LocateType>> getLocateType() {
        return this.locate_type;
    }

    /**
     * Returns this for chaining; the new value replaces any earlier locate type.
     */
    public LocateIntent setLocateType(Slot<LocateType> locate_type) {
        this.locate_type = Optional.ofNullable(locate_type);
        return this;
    }

    public static enum LocateType {
        /**
         * Here is Jackson's default for unknown enum values and is also the fallback in find.
         */
        @JsonEnumDefaultValue
        Here(1, "Here"),
        Origin(2, "Origin"),
        Destination(3, "Destination");

        private int id;
        private String name;

        private LocateType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Matching is exact and case-sensitive on the name: find("Origin") returns Origin with id
         * 2, while find("origin") or find(null) returns Here, because the constant list is never
         * empty.
         */
        public static LocateType find(String name) {
            for (LocateType value : LocateType.values()) {
                if (!value.name.equals(name)) continue;
                return value;
            }
            return LocateType.values().length > 0 ? LocateType.values()[0] : null;
        }

        public static LocateType read(String name) {
            return LocateType.find(name);
        }

        public static String write(LocateType value) {
            return value.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }
}
