/*
 * Converts a person-inference entity with three required slots, head, table and block, to and from
 * Jackson JSON. It stores no sub-type: read builds it with the no-argument constructor and
 * entityType answers with a new general each time. write emits all three keys in the order head,
 * table, block.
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
import java.util.Map;

public class PersonInference<T extends EntityType>
        extends IntentionEntity<T, general> {

    @Required
    private Slot<String> head;

    @Required
    private Slot<Map<String, String>> table;

    @Required
    private Slot<String> block;

    /**
     * Leaves all three slots null until the setters run, as read does.
     */
    public PersonInference() {
    }

    public PersonInference(Slot<String> head, Slot<Map<String, String>> table, Slot<String> block) {
        this.head = head;
        this.table = table;
        this.block = block;
    }

    /**
     * Each key is read without a has check, so a missing key reaches readSlot as the null returned
     * by json.get.
     */
    public static PersonInference read(JsonNode json, Optional<String> arg)
            throws InvocationTargetException, NoSuchMethodException,
            IllegalAccessException, JsonProcessingException {
        PersonInference r = new PersonInference<>();
        r.setHead(IntentUtils.readSlot(json.get("head"), String.class));
        // Map.class is a raw class literal because a class literal cannot carry the String, String
        // type arguments of table.
        r.setTable(IntentUtils.readSlot(json.get("table"), Map.class));
        r.setBlock(IntentUtils.readSlot(json.get("block"), String.class));
        return r;
    }

    public static JsonNode write(PersonInference object)
            throws InvocationTargetException, NoSuchMethodException,
            IllegalAccessException {
        // Starts from a fresh empty node, since no entity type is written for this class.
        ObjectNode json = IntentUtils.objectMapper.createObjectNode();
        json.put("head", IntentUtils.writeSlot(object.head));
        json.put("table", IntentUtils.writeSlot(object.table));
        json.put("block", IntentUtils.writeSlot(object.block));
        return json;
    }

    @Override
    public T entityType() {
        return (T) new general();
    }

    @Required
    public Slot<String> getBlock() {
        return this.block;
    }

    @Required
    public Slot<String> getHead() {
        return this.head;
    }

    @Required
    public Slot<Map<String, String>> getTable() {
        return this.table;
    }

    @Required
    public PersonInference setBlock(Slot<String> block) {
        this.block = block;
        return this;
    }

    @Required
    public PersonInference setHead(Slot<String> head) {
        this.head = head;
        return this;
    }

    @Required
    public PersonInference setTable(Slot<Map<String, String>> table) {
        this.table = table;
        return this;
    }
}
