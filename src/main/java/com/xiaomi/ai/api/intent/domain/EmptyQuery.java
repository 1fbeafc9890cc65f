/*
 * Models an empty-query intent that holds a required entity type and a required latest_domain
 * string slot, converted to and from Jackson trees through IntentUtils.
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

public class EmptyQuery<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;
    /**
     * Only the two-argument constructor or setLatestDomain fills this; the other constructors
     * leave it null.
     */
    @Required
    private Slot<String> latest_domain;

    public EmptyQuery() {
    }
    public EmptyQuery(T entity_type) {
        this.entity_type = entity_type;
    }
    public EmptyQuery(T entity_type, Slot<String> latest_domain) {
        this.entity_type = entity_type;
        this.latest_domain = latest_domain;
    }

    /**
     * Unlike the optional slots in the other intents, latest_domain is read with no key check. A
     * node without it passes null to IntentUtils.readSlot, and what follows depends on that
     * method.
     */
    public static EmptyQuery read(JsonNode node, Optional<String> override_entity_type) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        EmptyQuery result = new EmptyQuery(IntentUtils.readEntityType(node, "EmptyQuery", override_entity_type));
        result.setLatestDomain(IntentUtils.readSlot(node.get("latest_domain"), String.class));
        return result;
    }

    /**
     * latest_domain is written unconditionally onto the entity-type object, whatever value the
     * field holds, including null.
     */
    public static JsonNode write(EmptyQuery instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(instance.entity_type);
        result.put("latest_domain", IntentUtils.writeSlot(instance.latest_domain));
        return result;
    }

    @Override
    public T entityType() {
        return (T)entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }
    @Required
    public Slot<String> getLatestDomain() {
        return this.latest_domain;
    }
    @Required
    public EmptyQuery setEntityType(T t) {
        this.entity_type = t;
        return this;
    }
    @Required
    public EmptyQuery setLatestDomain(Slot<String> slot) {
        this.latest_domain = slot;
        return this;
    }
}
