/*
 * Wraps one EntityType payload as an IntentionEntity and has no slots of its own. read decodes the
 * payload through IntentUtils.readEntityType using the literal name "Polish". write returns
 * whatever writeEntityType produces for that payload. entityType() and getEntityType() both read
 * the same field.
 */
package com.xiaomi.ai.api.intent.domain;

public class Polish<T extends com.xiaomi.ai.api.intent.EntityType> extends com.xiaomi.ai.api.intent.IntentionEntity<T, com.xiaomi.ai.api.intent.general> {

    public Polish() {
    }

    public Polish(T entityType) {
        this.entity_type = entityType;
    }

    @com.xiaomi.ai.api.common.Required
    private T entity_type;

    @Override
    public T entityType() {
        return this.entity_type;
    }

    @com.xiaomi.ai.api.common.Required
    public T getEntityType() {
        return this.entity_type;
    }

    @com.xiaomi.ai.api.common.Required
    public Polish setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public static Polish read(com.fasterxml.jackson.databind.JsonNode node, com.xiaomi.common.Optional<String> name) throws java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException, com.fasterxml.jackson.core.JsonProcessingException {
        // The optional name is passed to readEntityType unchanged, next to the fixed type name.
        return new Polish<>(com.xiaomi.ai.api.intent.IntentUtils.readEntityType(node, "Polish", name));
    }

    public static com.fasterxml.jackson.databind.JsonNode write(Polish entity) throws java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
        // The cast requires writeEntityType to return an ObjectNode; any other JsonNode kind
        // throws ClassCastException. No extra keys are added.
        com.fasterxml.jackson.databind.node.ObjectNode node = (com.fasterxml.jackson.databind.node.ObjectNode) com.xiaomi.ai.api.intent.IntentUtils.writeEntityType(entity.entity_type);
        return node;
    }
}
