/*
 * Holds one required answer slot and uses the general entity type without storing it. read always
 * sets answer from the node's answer key, and write always emits it, with no Optional handling.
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

/**
 * ExchangeRate: 查询汇率
<pre>
   slots:
    answer: 回复内容
</pre>
 */
public class ExchangeRate<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private Slot<String> answer;

    public ExchangeRate() {
    }

    public ExchangeRate(Slot<String> answer) {
        this.answer = answer;
    }

    public static ExchangeRate read(JsonNode node, Optional<String> nameOptional) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        ExchangeRate obj = new ExchangeRate();
        // Read with no has check, matching the @Required marking on answer.
        obj.setAnswer(IntentUtils.readSlot(node.get("answer"), String.class));
        return obj;
    }

    public static JsonNode write(ExchangeRate obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode tree = IntentUtils.objectMapper.createObjectNode();
        // answer is stored directly, not in an Optional, so it is written whenever write runs.
        tree.put("answer", IntentUtils.writeSlot(obj.answer));
        return tree;
    }

    @Override
    public T entityType() {
        // No entity_type field exists here: each call builds a new general instance and casts it
        // unchecked to T.
        return (T)new general();
    }

    @Required
    public Slot<String> getAnswer() {
        return this.answer;
    }

    @Required
    public ExchangeRate setAnswer(Slot<String> answer) {
        this.answer = answer;
        return this;
    }

}
