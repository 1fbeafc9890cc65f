/*
 * Models an entity whose required entity type is resolved by IntentUtils.readEntityType under the
 * name Menstruation, plus two optional string slots, food_name and food_type. read builds the
 * instance around the resolved type and then fills each slot whose key exists. write starts from
 * the node IntentUtils.writeEntityType produces for the stored type and adds the present slots
 * onto it. The nested prevention class is an EntityType with no data.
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

public class Menstruation<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<String>> food_name = Optional.empty();
    private Optional<Slot<String>> food_type = Optional.empty();
    /**
     * No default: the no-argument constructor leaves it null until setEntityType or the
     * one-argument constructor sets it, and both entityType and write read it.
     */
    @Required
    private T entity_type;

    public Menstruation() {
    }

    public Menstruation(T entityType) {
        this.entity_type = entityType;
    }

    public static Menstruation read(JsonNode jsonNode, Optional<String> intentionEntityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // The entity type is resolved first and handed to the constructor; intentionEntityType
        // goes to the resolver along with the literal name.
        Menstruation value = new Menstruation(IntentUtils.readEntityType(jsonNode, "Menstruation", intentionEntityType));
        if (jsonNode.has("food_name")) {
            value.setFoodName(IntentUtils.readSlot(jsonNode.get("food_name"), String.class));
        }

        if (jsonNode.has("food_type")) {
            value.setFoodType(IntentUtils.readSlot(jsonNode.get("food_type"), String.class));
        }

        return value;
    }

    public static JsonNode write(Menstruation value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // Slot keys are put onto the node writeEntityType returns, so the cast needs an object
        // node, and a food_name or food_type key it already holds would be replaced.
        ObjectNode jsonNode = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
        if (value.food_name.isPresent()) {
            jsonNode.put("food_name", IntentUtils.writeSlot((Slot) value.food_name.get()));
        }

        if (value.food_type.isPresent()) {
            jsonNode.put("food_type", IntentUtils.writeSlot((Slot) value.food_type.get()));
        }

        return jsonNode;
    }

    @Override
    public T entityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getFoodName() {
        return this.food_name;
    }

    public Optional<Slot<String>> getFoodType() {
        return this.food_type;
    }

    @Required
    public Menstruation setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public Menstruation setFoodName(Slot<String> foodName) {
        this.food_name = Optional.ofNullable(foodName);
        return this;
    }

    public Menstruation setFoodType(Slot<String> foodType) {
        this.food_type = Optional.ofNullable(foodType);
        return this;
    }

    /**
     * read ignores jsonNode and write returns a new empty object node, so an instance serializes
     * as {}.
     */
    public static class prevention implements EntityType {
        public prevention() {
        }

        public static prevention read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new prevention();
        }

        public static ObjectNode write(prevention value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }
}
