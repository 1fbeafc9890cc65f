/*
 * Pairs two required string slots, ori_query and correct_query, and converts them to and from a
 * JSON object with those two keys. Unlike the optional-slot intents, read looks both keys up
 * unconditionally and write emits both every time, so a complete instance is expected on both
 * sides. The no-argument constructor followed by the setters reaches the same state as the
 * two-argument constructor.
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

public class SelfRevisionIntent<T extends EntityType>
        extends IntentionEntity<T, general> {

    @Required
    private Slot<String> ori_query;

    @Required
    private Slot<String> correct_query;

    /**
     * Leaves both slots null; read uses this constructor and then fills the slots through the
     * setters.
     */
    public SelfRevisionIntent() {
    }

    public SelfRevisionIntent(
            Slot<String> ori_query,
            Slot<String> correct_query) {
        this.ori_query = ori_query;
        this.correct_query = correct_query;
    }
    public static SelfRevisionIntent read(JsonNode jsonNode,
                                          Optional<String> name) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        SelfRevisionIntent value = new SelfRevisionIntent();
        value.setOriQuery(
                IntentUtils.readSlot(jsonNode.get("ori_query"), String.class));
        value.setCorrectQuery(
                IntentUtils.readSlot(jsonNode.get("correct_query"), String.class));
        return value;
    }

    public static JsonNode write(SelfRevisionIntent value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        node.put("ori_query",
                IntentUtils.writeSlot(value.ori_query));
        node.put("correct_query",
                IntentUtils.writeSlot(value.correct_query));
        return node;
    }

    @Required
    public Slot<String> getCorrectQuery() {
        return correct_query;
    }

    @Required
    public Slot<String> getOriQuery() {
        return ori_query;
    }

    /**
     * Setters store the slot as given, without an Optional wrapper, and return this for chaining.
     */
    @Required
    public SelfRevisionIntent setCorrectQuery(
            Slot<String> value) {
        this.correct_query = value;
        return this;
    }

    @Required
    public SelfRevisionIntent setOriQuery(
            Slot<String> value) {
        this.ori_query = value;
        return this;
    }

    /**
     * Each call returns a new general, matching IntentionEntity's second type argument.
     */
    @Override
    public T entityType() {
        return (T)new general();
    }
}
