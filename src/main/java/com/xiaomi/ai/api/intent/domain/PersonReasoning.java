/*
 * Handles a person-reasoning entity: a sub-type held in entity_type, three required slots head,
 * table and block, and an optional semantic_info slot. read resolves the sub-type first through
 * IntentUtils.readEntityType with the name PersonReasoning and passes it to the constructor, then
 * sets the slots. write adds the same keys onto the node produced for that sub-type. The three
 * nested classes are field-less sub-types that read as new instances and write as empty objects.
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

public class PersonReasoning<T extends EntityType>
        extends IntentionEntity<T, general> {

    /**
     * Unlike PersonInference, which shares the head, table and block slots, this class stores its
     * sub-type and returns it from entityType.
     */
    @Required
    private T entity_type;

    @Required
    private Slot<String> head;

    @Required
    private Slot<Map<String, String>> table;

    @Required
    private Slot<String> block;

    private Optional<Slot<Knowledge.SemanticInfo>> semantic_info = Optional.empty();

    /**
     * Leaves entity_type and every required slot null; semantic_info still starts as
     * Optional.empty().
     */
    public PersonReasoning() {
    }

    public PersonReasoning(T entityType) {
        this.entity_type = entityType;
    }

    public PersonReasoning(T entityType, Slot<String> head, Slot<Map<String, String>> table, Slot<String> block) {
        this.entity_type = entityType;
        this.head = head;
        this.table = table;
        this.block = block;
    }

    /**
     * The sub-type must be resolved before construction because it is the constructor argument.
     * head, table and block are read with no has check, while semantic_info is read only when its
     * key exists and otherwise keeps its empty default. Example: a json with head, table and block
     * but no semantic_info yields an object whose getSemanticInfo() is empty.
     */
    public static PersonReasoning read(JsonNode json, Optional<String> arg)
            throws InvocationTargetException, NoSuchMethodException,
            IllegalAccessException, JsonProcessingException {
        PersonReasoning r = new PersonReasoning<>(IntentUtils.readEntityType(json, "PersonReasoning", arg));
        r.setHead(IntentUtils.readSlot(json.get("head"), String.class));
        // A raw Map.class is passed since a class literal cannot name Map<String, String>.
        r.setTable(IntentUtils.readSlot(json.get("table"), Map.class));
        r.setBlock(IntentUtils.readSlot(json.get("block"), String.class));
        if (json.has("semantic_info")) {
            r.setSemanticInfo(IntentUtils.readSlot(json.get("semantic_info"), Knowledge.SemanticInfo.class));
        }
        return r;
    }

    /**
     * The cast requires writeEntityType to return an ObjectNode, else ClassCastException; head,
     * table and block are always put, then semantic_info only when present, all on the node
     * produced for the sub-type.
     */
    public static JsonNode write(PersonReasoning object)
            throws InvocationTargetException, NoSuchMethodException,
            IllegalAccessException {
        ObjectNode json = (ObjectNode) IntentUtils.writeEntityType(object.entity_type);
        json.put("head", IntentUtils.writeSlot(object.head));
        json.put("table", IntentUtils.writeSlot(object.table));
        json.put("block", IntentUtils.writeSlot(object.block));
        if (object.semantic_info.isPresent()) {
            json.put("semantic_info", IntentUtils.writeSlot((Slot) object.semantic_info.get()));
        }
        return json;
    }

    /**
     * Returns the same object as getEntityType, null if no sub-type was ever set.
     */
    @Override
    public T entityType() {
        return this.entity_type;
    }

    @Required
    public Slot<String> getBlock() {
        return this.block;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public Slot<String> getHead() {
        return this.head;
    }

    public Optional<Slot<Knowledge.SemanticInfo>> getSemanticInfo() {
        return this.semantic_info;
    }

    @Required
    public Slot<Map<String, String>> getTable() {
        return this.table;
    }

    @Required
    public PersonReasoning setBlock(Slot<String> block) {
        this.block = block;
        return this;
    }

    @Required
    public PersonReasoning setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    @Required
    public PersonReasoning setHead(Slot<String> head) {
        this.head = head;
        return this;
    }

    /**
     * ofNullable wrapping means write's isPresent check, not a null check, decides whether
     * semantic_info is emitted.
     */
    public PersonReasoning setSemanticInfo(Slot<Knowledge.SemanticInfo> semantic_info) {
        this.semantic_info = Optional.ofNullable(semantic_info);
        return this;
    }

    @Required
    public PersonReasoning setTable(Slot<Map<String, String>> table) {
        this.table = table;
        return this;
    }

    public static class reverseLookup implements EntityType {

        /**
         * Like the other two nested sub-types, reverseLookup returns a new instance whatever json
         * holds and writes as an empty node, so only its class tells it apart.
         */
        public static reverseLookup read(JsonNode json)
                throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            return new reverseLookup();
        }

        public static ObjectNode write(reverseLookup object)
                throws InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class multiHop implements EntityType {

        public static multiHop read(JsonNode json)
                throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            return new multiHop();
        }

        public static ObjectNode write(multiHop object)
                throws InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class existenceAndWhetherOrNot implements EntityType {

        public static existenceAndWhetherOrNot read(JsonNode json)
                throws JsonProcessingException, InvocationTargetException,
                NoSuchMethodException, IllegalAccessException {
            return new existenceAndWhetherOrNot();
        }

        public static ObjectNode write(existenceAndWhetherOrNot object)
                throws InvocationTargetException, NoSuchMethodException,
                IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }
}
