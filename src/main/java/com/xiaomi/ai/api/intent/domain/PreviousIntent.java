/*
 * Holds up to four optional slots (keyword, ordinal, measure word, position) for an intent whose
 * entity type is general, and converts them to and from JSON. read starts from an empty instance
 * and, for each of the four keys found in the node, fills the matching slot through the fluent
 * setters. write walks the same four fields in the same order and adds a key only when that slot
 * is present. The key names in read and write must stay identical, or a written object will not
 * read back with the same slots.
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

public class PreviousIntent<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Every slot starts empty, so an instance built with the no-arg constructor writes as an empty
     * JSON object.
     */
    private Optional<Slot<String>> keyword = Optional.empty();

    private Optional<Slot<Integer>> ordinal = Optional.empty();

    private Optional<Slot<SelectIntent.MeasureWord>> measure_word = Optional.empty();

    private Optional<Slot<String>> position = Optional.empty();

    /**
     * A key missing from the node leaves its slot empty, and other keys are ignored because only
     * these four names are checked.
     */
    public static PreviousIntent read(JsonNode node, Optional<String> namespace) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        PreviousIntent result = new PreviousIntent();
        if (node.has("keyword")) {
            result.setKeyword(IntentUtils.readSlot(node.get("keyword"), String.class));
        }
        if (node.has("ordinal")) {
            result.setOrdinal(IntentUtils.readSlot(node.get("ordinal"), Integer.class));
        }
        if (node.has("measure_word")) {
            result.setMeasureWord(IntentUtils.readSlot(node.get("measure_word"), SelectIntent.MeasureWord.class));
        }
        if (node.has("position")) {
            result.setPosition(IntentUtils.readSlot(node.get("position"), String.class));
        }
        return result;
    }

    public static JsonNode write(PreviousIntent obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode result = IntentUtils.objectMapper.createObjectNode();
                // Keys are added in a fixed order, and Jackson's ObjectNode keeps insertion order,
                // so the output reads keyword, ordinal, measure_word, position, skipping any
                // absent slot.
                if (obj.keyword.isPresent()) {
            result.put("keyword", IntentUtils.writeSlot((Slot<String> ) obj.keyword.get()));
        }
        if (obj.ordinal.isPresent()) {
            result.put("ordinal", IntentUtils.writeSlot((Slot<Integer> ) obj.ordinal.get()));
        }
        if (obj.measure_word.isPresent()) {
            result.put("measure_word", IntentUtils.writeSlot((Slot<SelectIntent.MeasureWord> ) obj.measure_word.get()));
        }
        if (obj.position.isPresent()) {
            result.put("position", IntentUtils.writeSlot((Slot<String> ) obj.position.get()));
        }
        return result;
    }

    public Optional<Slot<String>> getKeyword() {
        return keyword;
    }

    public PreviousIntent setKeyword(Slot<String> keyword) {
        this.keyword = Optional.ofNullable(keyword);
        return this;
    }

    public Optional<Slot<SelectIntent.MeasureWord>> getMeasureWord() {
        return measure_word;
    }

    public PreviousIntent setMeasureWord(Slot<SelectIntent.MeasureWord> measure_word) {
        this.measure_word = Optional.ofNullable(measure_word);
        return this;
    }

    public Optional<Slot<Integer>> getOrdinal() {
        return ordinal;
    }

    public PreviousIntent setOrdinal(Slot<Integer> ordinal) {
        this.ordinal = Optional.ofNullable(ordinal);
        return this;
    }

    public Optional<Slot<String>> getPosition() {
        return position;
    }

    public PreviousIntent setPosition(Slot<String> position) {
        this.position = Optional.ofNullable(position);
        return this;
    }

    /**
     * The cast to T is unchecked and erased at runtime, so a new general instance is returned
     * whatever T is bound to; a caller that binds T to another type fails only when it uses the
     * result as that type.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T entityType() {
        return (T) new general();
    }
}
