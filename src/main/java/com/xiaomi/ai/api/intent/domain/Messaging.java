/*
 * Carries nothing but its required entity type, so reading and writing delegate entirely to
 * IntentUtils.readEntityType under the name Messaging and to IntentUtils.writeEntityType. The JSON
 * of an instance is exactly the node writeEntityType produces for that type. The nested
 * deliverySound class is a data-free EntityType whose read ignores its input and whose write
 * returns an empty object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class Messaging<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Left null by the no-argument constructor; write passes whatever is stored straight to
     * writeEntityType.
     */
    @Required
    private T entity_type;

    public Messaging() {
    }

    public Messaging(T entityType) {
        this.entity_type = entityType;
    }

    public static Messaging read(JsonNode jsonNode, Optional<String> intentionEntityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        return new Messaging(IntentUtils.readEntityType(jsonNode, "Messaging", intentionEntityType));
    }

    public static JsonNode write(Messaging value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The cast to ObjectNode needs writeEntityType to return an object node here, even though
        // this method's declared result is only JsonNode.
        return (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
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
    public Messaging setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public static class deliverySound implements EntityType {
        public deliverySound() {
        }

        public static deliverySound read(JsonNode jsonNode) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new deliverySound();
        }

        public static ObjectNode write(deliverySound value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }
}
