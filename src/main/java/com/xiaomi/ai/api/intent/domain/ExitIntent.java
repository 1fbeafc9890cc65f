/*
 * Models a request to leave a skill, with two optional slots (a keyword string and a closed flag)
 * and a fixed general entity type. read sets a slot only when its key is in the node, and write
 * emits only the slots that are set. An ExitIntent with neither slot set therefore serializes to
 * an empty object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

/**
 * ExitIntent: 退出技能
<pre>
   slots:
    keyword: 关键词
    closed: 闭嘴
</pre>
 */
public class ExitIntent<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<String>> keyword = Optional.empty();
    private Optional<Slot<Boolean>> closed = Optional.empty();

    public static ExitIntent read(JsonNode node, Optional<String> nameOptional) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        ExitIntent obj = new ExitIntent();
        if (node.has("keyword"))
            obj.setKeyword(IntentUtils.readSlot(node.get("keyword"), String.class));
        if (node.has("closed"))
            obj.setClosed(IntentUtils.readSlot(node.get("closed"), Boolean.class));
        return obj;
    }

    public static JsonNode write(ExitIntent obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode tree = IntentUtils.objectMapper.createObjectNode();
        if (obj.keyword.isPresent()) {
            tree.put("keyword", IntentUtils.writeSlot((Slot)obj.keyword.get()));
        }
        if (obj.closed.isPresent()) {
            tree.put("closed", IntentUtils.writeSlot((Slot)obj.closed.get()));
        }
        return tree;
    }

    @Override
    public T entityType() {
        // A new general instance is built on each call and cast unchecked to T, since no entity
        // type is stored.
        return (T)new general();
    }

    public Optional<Slot<Boolean>> getClosed() {
        return this.closed;
    }

    public Optional<Slot<String>> getKeyword() {
        return this.keyword;
    }

    public ExitIntent setClosed(Slot<Boolean> closed) {
        // Passing null clears the flag; it does not set it to false.
        this.closed = Optional.ofNullable(closed);
        return this;
    }

    public ExitIntent setKeyword(Slot<String> keyword) {
        this.keyword = Optional.ofNullable(keyword);
        return this;
    }

}
