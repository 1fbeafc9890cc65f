/*
 * Models a steering-wheel intent whose only stored data is a required entity type, resolved and
 * written through IntentUtils under the key "SteeringWheel". The nested mode type holds one
 * required slot of the SteerMode enum under the JSON key "name", and heating carries no fields.
 * SteerMode maps between its constants and their string names.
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

public class SteeringWheel<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;

    public SteeringWheel() {
    }

    public SteeringWheel(T entity_type) {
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

    @Required
    public SteeringWheel setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public static class mode implements EntityType {
        @Required
        private Slot<SteerMode> name;

        public mode() {
        }

        public mode(Slot<SteerMode> name) {
            this.name = name;
        }

        public static mode read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            mode intent = new mode();

            // There is no has() check, so a missing "name" key makes Jackson's get return null,
            // and that null is passed to readSlot.
            intent.setName(IntentUtils.readSlot(node.get("name"), SteerMode.class));
            return intent;
        }

        public static ObjectNode write(mode intent) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            // Written even when name was never set.
            node.put("name", IntentUtils.writeSlot(intent.name));
            return node;
        }

        @Required
        public Slot<SteerMode> getName() {
            return name;
        }

        @Required
        public mode setName(Slot<SteerMode> name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Has no fields: read ignores the node, and write returns a new empty JSON object.
     */
    public static class heating implements EntityType {
        public static heating read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            heating intent = new heating();

            return intent;
        }

        public static ObjectNode write(heating intent) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            return node;
        }
    }

    /**
     * Both constants carry an id and a name, but find, read and write go through the name only and
     * never use the id.
     */
    public static enum SteerMode {
        /**
         * Jackson uses this constant for unknown values only when
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled. It is also the constant that
         * find falls back to.
         */
        @JsonEnumDefaultValue
        Sport(1, "Sport"),

        Comfortable(2, "Comfortable");

        private int id;

        private String name;

        SteerMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        // falls back to the first constant when no name matches
        public static SteerMode find(String name) {
            // Matching is exact and case-sensitive. "Comfortable" returns Comfortable, while
            // "comfortable", "Eco" or null all return Sport, since each stored name is non-null
            // and equals(null) is false.
            for (SteerMode entity : values()) {
                if (entity.name.equals(name)) return entity;
            }
            // With two constants this length check always succeeds, so null could only come back
            // if the enum had no constants.
            return SteerMode.values().length > 0 ? SteerMode.values()[0] : null;
        }

        public static SteerMode read(String name) {
            return find(name);
        }

        public static String write(SteerMode entity) {
            // Passing null throws NullPointerException, because getName is called on the argument.
            return entity.getName();
        }
    }

    public static SteeringWheel read(JsonNode json, Optional<String> useBy) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // Only the entity type is read, so any other keys in json are ignored.
        SteeringWheel intent = new SteeringWheel(IntentUtils.readEntityType(json, "SteeringWheel", useBy));

        return intent;
    }

    /**
     * The result is exactly what writeEntityType returns for the entity type, with no keys added,
     * and the cast fails if that is not an object node.
     */
    public static JsonNode write(SteeringWheel intent) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // should be ObjectNode
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(intent.entity_type);

        return node;
    }
}
