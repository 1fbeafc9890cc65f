/*
 * Holds a ring-tone intent entity made of a generic entity type and an optional target slot whose
 * value is one of four RingType constants. The static read builds an instance from a Jackson tree
 * by first resolving the entity type and then filling target only when the key exists. write
 * reverses this, starting from the entity-type node and adding target only when present, so an
 * absent target stays absent across a round trip.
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

public class RingTone<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;

    /**
     * Each constant carries a numeric id and a string name; find, read and write go by the name,
     * never the id.
     */
    public enum RingType {
        /**
         * Jackson can map unrecognised enum text to this constant when its
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE feature is enabled.
         */
        @JsonEnumDefaultValue Phone(1, "Phone"),
        Alarm(2, "Alarm"),
        Schedule(3, "Schedule"),
        Notice(4, "Notice");

        private int id;
        private String name;

        RingType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        // Unknown names fall back to the first constant.
        public static RingType find(String value) {
            // Matching is exact and case-sensitive on name: find("Alarm") returns Alarm, while
            // find("alarm") falls through to Phone.
            for (RingType item : values()) {
                if (item.name.equals(value)) return item;
            }
            // The enum has four constants, so this branch always yields Phone and never null.
            return values().length > 0 ? values()[0] : null;
        }

        public static RingType read(String value) {
            return find(value);
        }

        public static String write(RingType item) {
            return item.getName();
        }
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<RingType>> getTarget() {
        return target;
    }

    @Required
    public RingTone setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public RingTone setTarget(Slot<RingType> target) {
        this.target = Optional.ofNullable(target);
        return this;
    }

    public RingTone() {
    }

    public RingTone(T entity_type) {
        this.entity_type = entity_type;
    }

    private Optional<Slot<RingType>> target = Optional.empty();

    @Override
    public T entityType() {
        return entity_type;
    }

    public static RingTone read(JsonNode tree, Optional<String> nodeName)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        RingTone result = new RingTone<>(IntentUtils.readEntityType(tree, "RingTone", nodeName));
        // Without a target key the field keeps its empty initial value.
        if (tree.has("target")) {
            result.setTarget(IntentUtils.readSlot(tree.get("target"), RingType.class));
        }
        return result;
    }

    public static JsonNode write(RingTone entity)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        if (entity.target.isPresent()) {
            result.put("target", IntentUtils.writeSlot((Slot) entity.target.get()));
        }
        return result;
    }
}
