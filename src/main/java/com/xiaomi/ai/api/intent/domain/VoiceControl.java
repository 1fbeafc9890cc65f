/*
 * Carries no fields. read returns a new instance without looking at the JSON or the type hint,
 * write returns a fresh empty ObjectNode, and entityType() always reports a new general instance.
 */
package com.xiaomi.ai.api.intent.domain;

public class VoiceControl<T extends com.xiaomi.ai.api.intent.EntityType> extends com.xiaomi.ai.api.intent.IntentionEntity<T, com.xiaomi.ai.api.intent.general> {

    public VoiceControl() {
    }

    @Override
    public T entityType() {
        // The unchecked cast is erased, so no check on T happens here.
        return (T) new com.xiaomi.ai.api.intent.general();
    }

    public static VoiceControl read(com.fasterxml.jackson.databind.JsonNode entity, com.xiaomi.common.Optional<java.lang.String> entityType) throws java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException, com.fasterxml.jackson.core.JsonProcessingException {
        VoiceControl result = new VoiceControl();
        return result;
    }

    public static com.fasterxml.jackson.databind.JsonNode write(VoiceControl data) throws java.lang.reflect.InvocationTargetException, java.lang.NoSuchMethodException, java.lang.IllegalAccessException {
        com.fasterxml.jackson.databind.node.ObjectNode obj = com.xiaomi.ai.api.intent.IntentUtils.objectMapper.createObjectNode();
        return obj;
    }
}
