/*
 * Duokan is an entity whose only state is its required entity type, read through
 * IntentUtils.readEntityType under the domain name "Duokan" and written back through
 * IntentUtils.writeEntityType. The nested signIn type has no fields, so its read ignores its input
 * and its write returns an empty object. No other keys are read or written at this level.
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

public class Duokan<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * signIn carries no data; the type itself is the only information, and its JSON form is always
     * {}.
     */
    public static class signIn implements EntityType {
        public static signIn read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new signIn();
        }

        public static ObjectNode write(signIn in) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    @Required
    private T entity_type;

    /**
     * Leaves entity_type null; set it before calling write, which passes it straight to
     * writeEntityType.
     */
    public Duokan() {
        super();
    }

    public Duokan(T entity_type) {
        super();
        this.entity_type = entity_type;
    }

    public static Duokan read(JsonNode node, Optional<String> optional) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // Nothing beyond the entity type is read, so the result holds exactly what readEntityType
        // returns for "Duokan".
        return new Duokan<>(IntentUtils.readEntityType(node, "Duokan", optional));
    }

    public static JsonNode write(Duokan duokan) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // A non-ObjectNode result from writeEntityType would make this cast throw
        // ClassCastException.
        return (ObjectNode) IntentUtils.writeEntityType(duokan.entity_type);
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
    public Duokan setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }
}
