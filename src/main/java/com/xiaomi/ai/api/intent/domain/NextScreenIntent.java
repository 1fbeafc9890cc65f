/*
 * Carries no slots at all. read ignores both the node and the entityType hint and returns a new
 * empty instance, and write always produces an empty JSON object. entityType() returns a new
 * general on each call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

/**
 * 执行下滚屏页面操作
 */
public class NextScreenIntent<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * 从json反序列化
     */
    public static NextScreenIntent read(JsonNode node, Optional<String> entityType)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
            IllegalAccessException {
        // Nothing is read from the node, so any input, even one with extra keys, yields an
        // equivalent instance.
        NextScreenIntent r = new NextScreenIntent();
        return r;
    }

    /**
     * 序列化为json
     */
    public static JsonNode write(NextScreenIntent entity)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode w = IntentUtils.objectMapper.createObjectNode();
        return w;
    }

    @Override
    public T entityType() {
        // Creates a new general and casts it to T, just as the other slot-less intents here do.
        return (T) new general();
    }
}
