/*
 * Wraps one optional keyword slot as an intent and converts it to and from a JSON object. read
 * sets the slot only when the input node has a keyword key, and write emits that key only when the
 * slot is present. The entity type is not read from JSON; entityType always builds a new general.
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
 * 意图修改意图
 */
public class ModifyIntent<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * 槽位，关键词
     */
    private Optional<Slot<String>> keyword = Optional.empty();

    /**
     * The aiUIEntityName argument takes no part in the result, and an input without keyword yields
     * an instance whose getKeyword is empty.
     */
    public static ModifyIntent read(JsonNode rootNode, Optional<String> aiUIEntityName) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        ModifyIntent modifyIntent = new ModifyIntent();

        if (rootNode.has("keyword")) {
            modifyIntent.setKeyword(IntentUtils.readSlot(rootNode.get("keyword"), String.class));
        }
        return modifyIntent;
    }

    /**
     * With no keyword set, the result is an empty JSON object.
     */
    public static JsonNode write(ModifyIntent entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();

        if (entity.keyword.isPresent()) {
            objectNode.put("keyword", IntentUtils.writeSlot((Slot) entity.keyword.get()));
        }
        return objectNode;
    }

    /**
     * 获取实体类型
     *
     * @return 与意图关联的实体类型
     */
    @Override
    public T entityType() {
        // A fresh general is built on each call, so two calls return distinct objects.
        return (T) new general();
    }

    public Optional<Slot<String>> getKeyword() {
        return keyword;
    }

    public ModifyIntent setKeyword(Slot<String> keyword) {
        this.keyword = Optional.ofNullable(keyword);
        return this;
    }

}
