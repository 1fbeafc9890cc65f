/*
 * Represents an intent entity whose single required value is a String slot named content, with the
 * entity type fixed to general. read decodes content from the tree's "content" key and write
 * always emits that key. Unlike the optional slots in the other classes, neither side checks
 * whether the key or value is present.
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

public class ScanContent<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private Slot<String> content;

    @Required
    public Slot<String> getContent() {
        return content;
    }

    @Required
    public ScanContent setContent(Slot<String> content) {
        this.content = content;
        return this;
    }

    /**
     * The no-argument constructor leaves content null until setContent is called, which read does
     * right after construction.
     */
    public ScanContent() {
    }

    public ScanContent(Slot<String> content) {
        this.content = content;
    }

    @Override
    public T entityType() {
        // No entity type is stored; each call returns a new general cast to T.
        return (T) new general();
    }

    public static ScanContent read(JsonNode tree, Optional<String> nodeName)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        ScanContent result = new ScanContent<>();
        result.setContent(IntentUtils.readSlot(tree.get("content"), String.class));
        return result;
    }

    public static JsonNode write(ScanContent entity)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode result = IntentUtils.objectMapper.createObjectNode();
        result.put("content", IntentUtils.writeSlot(entity.content));
        return result;
    }
}
