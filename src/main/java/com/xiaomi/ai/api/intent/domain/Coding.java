/*
 * Wraps a required entity type and has no slots of its own, so its JSON form is exactly that of
 * the entity type. write returns what IntentUtils.writeEntityType produces for entity_type, and
 * read passes the JSON, the name Coding and the optional string to readEntityType.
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

import java.lang.reflect.InvocationTargetException;

public class Coding<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;

    /**
     * Leaves entity_type null until setEntityType is called.
     */
    public Coding() {
    }

    public Coding(T t) {
        this.entity_type = t;
    }

    /**
     * The ObjectNode cast requires writeEntityType to return an object node.
     */
    public static JsonNode write(Coding coding) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        return (ObjectNode) IntentUtils.writeEntityType(coding.entity_type);
    }

    public static Coding read(JsonNode jsonNode, com.xiaomi.common.Optional<String> optional) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException, JsonProcessingException {
        return new Coding<>(IntentUtils.readEntityType(jsonNode, "Coding", optional));
    }

    @Required
    public Coding setEntityType(T t) {
        this.entity_type = t;
        return this;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Override
    public T entityType() {
        return this.entity_type;
    }
}
