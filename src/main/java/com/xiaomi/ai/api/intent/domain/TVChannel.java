/*
 * Converts a TV channel intent between Jackson JSON and an object with two optional slots, an
 * integer number and a string name. read checks each key separately, so either, both or neither
 * slot may end up set. write puts back only the present slots under the same key names. The entity
 * type is fixed to general and is not taken from the input.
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

public class TVChannel<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<Integer>> number = Optional.empty();
    private Optional<Slot<String>> name = Optional.empty();

    /**
     * The entityType parameter is unused. A payload holding only "name", for example, yields a
     * TVChannel whose number stays empty and writes back with just name.
     */
    public static TVChannel read(JsonNode root, Optional<String> entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        TVChannel result = new TVChannel();
        if (root.has("number")) result.setNumber(IntentUtils.readSlot(root.get("number"), Integer.class));
        if (root.has("name")) result.setName(IntentUtils.readSlot(root.get("name"), String.class));
        return result;
    }

    public static JsonNode write(TVChannel node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode result = IntentUtils.objectMapper.createObjectNode();
        if (node.number.isPresent()) result.put("number", IntentUtils.writeSlot((Slot) node.number.get()));
        if (node.name.isPresent()) result.put("name", IntentUtils.writeSlot((Slot) node.name.get()));
        return result;
    }

    @Override
    public T entityType() {
        // Returns a new general on every call, cast unchecked to T.
        return (T) new general();
    }

    public Optional<Slot<String>> getName() {
        return this.name;
    }

    public Optional<Slot<Integer>> getNumber() {
        return this.number;
    }

    public TVChannel setName(Slot<String> name) {
        this.name = Optional.ofNullable(name);
        return this;
    }

    public TVChannel setNumber(Slot<Integer> number) {
        this.number = Optional.ofNullable(number);
        return this;
    }

}
