/*
 * Holds an optional page name and an optional ordinal for a show-next-page request, converting
 * them to and from JSON with the IntentUtils slot helpers. read decodes a key only if it exists
 * and ignores its entityType argument. write emits only the slots that are present, page_name
 * before ordinal. entityType() returns a new general on each call.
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
 * 展示下一页
 */
public class NextPageIntent<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<String>> page_name = Optional.empty();

    private Optional<Slot<Integer>> ordinal = Optional.empty();

    /**
     * 从json反序列化
     */
    public static NextPageIntent read(JsonNode node, Optional<String> entityType)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
            IllegalAccessException {
        // The entityType parameter is not used, so reading depends only on the page_name and
        // ordinal keys.
        NextPageIntent r = new NextPageIntent();
        if (node.has("page_name")) {
            r.setPageName(IntentUtils.readSlot(node.get("page_name"), String.class));
        }
        if (node.has("ordinal")) {
            // ordinal is decoded as Integer and page_name as String.
            r.setOrdinal(IntentUtils.readSlot(node.get("ordinal"), Integer.class));
        }
        return r;
    }

    /**
     * 序列化为json
     */
    public static JsonNode write(NextPageIntent entity)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode w = IntentUtils.objectMapper.createObjectNode();
        // With neither slot set, the result is an empty object.
        if (entity.page_name.isPresent()) {
            w.put("page_name", IntentUtils.writeSlot(entity.page_name.get()));
        }
        if (entity.ordinal.isPresent()) {
            w.put("ordinal", IntentUtils.writeSlot(entity.ordinal.get()));
        }
        return w;
    }

    @Override
    public T entityType() {
        // No entity type is stored here. A fresh general is created and cast to T each time.
        return (T) new general();
    }

    /**
     * 获取 位置序号 位置
     */
    public Optional<Slot<Integer>> getOrdinal() {
        return ordinal;
    }

    /**
     * 获取 页面名称 位置
     */
    public Optional<Slot<String>> getPageName() {
        return page_name;
    }

    /**
     * 写　位置序号　字段
     */
    public NextPageIntent setOrdinal(Slot<Integer> param) {
        // Returns this so setOrdinal and setPageName can be chained.
        this.ordinal = Optional.ofNullable(param);
        return this;
    }

    /**
     * 写　页面名称　字段
     */
    public NextPageIntent setPageName(Slot<String> param) {
        this.page_name = Optional.ofNullable(param);
        return this;
    }
}
