/*
 * Models a medical-knowledge intent whose only entity type, questionAnswer, carries a required
 * name slot. The outer read and write pass the node and the intent name "MedicalKnowledge" to
 * readEntityType and writeEntityType, and read or write no other key at this level. The name slot
 * is handled only by questionAnswer's own static read and write, which map it to the key name.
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

public class MedicalKnowledge<T extends EntityType> extends IntentionEntity<T, general> {

    @Required
    private T entity_type;

    public MedicalKnowledge() {
        super();
    }

    public MedicalKnowledge(T entityType) {
        this();
        this.entity_type = entityType;
    }

    
    /**
     * Unlike the marker types in MediaPlayer and MedicalDrugs, this entity type holds data: a
     * single required String slot.
     */
    public static class questionAnswer implements EntityType {

        public questionAnswer() {
            super();
        }

        public questionAnswer(Slot<String> name) {
            this();
            this.name = name;
        }

        
        /**
         * Reads name without a has check, so a node lacking the key passes null to readSlot. The
         * no-arg constructor leaves name unset until this setter runs.
         */
        public static questionAnswer read(JsonNode node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
            questionAnswer obj = new questionAnswer();
            obj.setName(
                IntentUtils.readSlot(node.get("name"), String.class));
            return obj;
        }

        /**
         * Always writes the name key, giving a one-key object such as {"name": ...} whatever
         * writeSlot returns for the slot.
         */
        public static ObjectNode write(questionAnswer obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("name", IntentUtils.writeSlot(obj.name));
            return node;
        }

        @Required
        private Slot<String> name;

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public questionAnswer setName(Slot<String> name) {
            this.name = name;
            return this;
        }

    }


    public static MedicalKnowledge read(JsonNode node, Optional<String> version) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        MedicalKnowledge obj = new MedicalKnowledge(
            IntentUtils.readEntityType(node, "MedicalKnowledge", version));
        return obj;
    }

    public static JsonNode write(MedicalKnowledge obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The cast assumes writeEntityType returns an ObjectNode; any other JsonNode subtype
        // raises ClassCastException here.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(obj.entity_type);
        return node;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public MedicalKnowledge setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    @Override
    public T entityType() {
        return this.entity_type;
    }

}
