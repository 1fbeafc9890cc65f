/*
 * Represents an intent entity with no fields. read ignores its JSON node and type hint and returns
 * a new instance, write returns a new empty ObjectNode, and entityType() builds a fresh general
 * instance.
 */
package com.xiaomi.ai.api.intent.domain;

public class VideoToolbox<T extends com.xiaomi.ai.api.intent.EntityType> extends com.xiaomi.ai.api.intent.IntentionEntity<T, com.xiaomi.ai.api.intent.general> {

    public VideoToolbox() {
    }

    @Override
    public T entityType() {
        // Unchecked cast; T is erased, so nothing here verifies it.
        return (T) new com.xiaomi.ai.api.intent.general();
    }

    public static VideoToolbox read(com.fasterxml.jackson.databind.JsonNode entity, com.xiaomi.common.Optional<java.lang.String> entityType) throws java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException, com.fasterxml.jackson.core.JsonProcessingException {
        VideoToolbox result = new VideoToolbox();
        return result;
    }

    public static com.fasterxml.jackson.databind.JsonNode write(VideoToolbox data) throws java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
        com.fasterxml.jackson.databind.node.ObjectNode obj = com.xiaomi.ai.api.intent.IntentUtils.objectMapper.createObjectNode();
        return obj;
    }
}
