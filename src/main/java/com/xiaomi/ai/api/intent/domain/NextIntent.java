/*
 * Models a request for the next item. It may carry a keyword, an ordinal, a measure word typed as
 * SelectIntent.MeasureWord and a position word, all optional. read checks each key with has()
 * before decoding it through IntentUtils.readSlot, and write emits only the slots that are
 * present. The instance stores no entity type; entityType() builds a fresh general on every call.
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

public class NextIntent<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<String>> keyword = Optional.empty();

    /**
     * The only slot decoded as Integer.
     */
    private Optional<Slot<Integer>> ordinal = Optional.empty();

    private Optional<Slot<SelectIntent.MeasureWord>> measure_word = Optional.empty();

    private Optional<Slot<String>> position = Optional.empty();

    /**
     * 从json反序列化
     */
    public static NextIntent read(JsonNode node, Optional<String> entityType)
            throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
            IllegalAccessException {
        // Built with the implicit no-arg constructor. The entityType argument is never consulted,
        // so the same JSON always produces the same result.
        NextIntent r = new NextIntent();
        if (node.has("keyword")) {
            r.setKeyword(IntentUtils.readSlot(node.get("keyword"), String.class));
        }
        if (node.has("ordinal")) {
            r.setOrdinal(IntentUtils.readSlot(node.get("ordinal"), Integer.class));
        }
        if (node.has("measure_word")) {
            // Decoded by handing SelectIntent.MeasureWord.class to readSlot.
            r.setMeasureWord(IntentUtils.readSlot(node.get("measure_word"), SelectIntent.MeasureWord.class));
        }
        if (node.has("position")) {
            r.setPosition(IntentUtils.readSlot(node.get("position"), String.class));
        }
        return r;
    }

    /**
     * 序列化为json
     */
    public static JsonNode write(NextIntent entity)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode w = IntentUtils.objectMapper.createObjectNode();
        // Keys are emitted in the order keyword, ordinal, measure_word, position. With no slots
        // set, the result is an empty object.
        if (entity.keyword.isPresent()) {
            w.put("keyword", IntentUtils.writeSlot(entity.keyword.get()));
        }
        if (entity.ordinal.isPresent()) {
            w.put("ordinal", IntentUtils.writeSlot(entity.ordinal.get()));
        }
        if (entity.measure_word.isPresent()) {
            w.put("measure_word", IntentUtils.writeSlot(entity.measure_word.get()));
        }
        if (entity.position.isPresent()) {
            w.put("position", IntentUtils.writeSlot(entity.position.get()));
        }
        return w;
    }

    @Override
    public T entityType() {
        // There is no entity_type field, so each call returns a new general instance cast to T.
        // Two calls therefore never return the same object.
        return (T) new general();
    }

    /**
     * 获取 内容 位置
     */
    public Optional<Slot<String>> getKeyword() {
        return keyword;
    }

    /**
     * 获取 量词 位置
     */
    public Optional<Slot<SelectIntent.MeasureWord>> getMeasureWord() {
        return measure_word;
    }

    /**
     * 获取 位置序号 位置
     */
    public Optional<Slot<Integer>> getOrdinal() {
        return ordinal;
    }

    /**
     * 获取 位置词 位置
     */
    public Optional<Slot<String>> getPosition() {
        return position;
    }

    /**
     * 写　内容　字段
     */
    public NextIntent setKeyword(Slot<String> param) {
        // Each setter re-wraps its argument with Optional.ofNullable and returns this for
        // chaining.
        this.keyword = Optional.ofNullable(param);
        return this;
    }

    /**
     * 写　量词　字段
     */
    public NextIntent setMeasureWord(Slot<SelectIntent.MeasureWord> param) {
        this.measure_word = Optional.ofNullable(param);
        return this;
    }

    /**
     * 写　位置序号　字段
     */
    public NextIntent setOrdinal(Slot<Integer> param) {
        this.ordinal = Optional.ofNullable(param);
        return this;
    }

    /**
     * 写　位置词　字段
     */
    public NextIntent setPosition(Slot<String> param) {
        this.position = Optional.ofNullable(param);
        return this;
    }
}
