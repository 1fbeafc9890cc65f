/*
 * Models a drug-information intent made of an entity type picked from six nested marker classes
 * plus a required name slot. read builds the object from IntentUtils.readEntityType with the name
 * "MedicalDrugs" and then reads the name slot from the same node. write starts from the node that
 * writeEntityType returns and adds name to it, so both values share one JSON object. The nested
 * types carry no data of their own: their read ignores the node and their write returns an empty
 * object.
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

public class MedicalDrugs<T extends EntityType> extends IntentionEntity<T, general> {

    @Required
    private T entity_type;

    public MedicalDrugs() {
        super();
    }

    public MedicalDrugs(T entityType) {
        this();
        this.entity_type = entityType;
    }

    /**
     * Sets both required values at once; the other constructors leave name unset until setName is
     * called.
     */
    public MedicalDrugs(T entityType, Slot<String> name) {
        this(entityType);
        this.name = name;
    }

    
    /**
     * Marker type, like the five below it: read discards the node and write returns {}, so a round
     * trip of any input gives {}.
     */
    public static class precaution implements EntityType {

        public static precaution read(JsonNode node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
            return new precaution();
        }


        public static ObjectNode write(precaution obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    public static class intro implements EntityType {

        public static intro read(JsonNode node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
            return new intro();
        }


        public static ObjectNode write(intro obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    public static class indication implements EntityType {

        public static indication read(JsonNode node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
            return new indication();
        }


        public static ObjectNode write(indication obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    public static class dosage implements EntityType {

        public static dosage read(JsonNode node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
            return new dosage();
        }


        public static ObjectNode write(dosage obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    public static class contraindication implements EntityType {

        public static contraindication read(JsonNode node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
            return new contraindication();
        }


        public static ObjectNode write(contraindication obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    public static class adverseReactions implements EntityType {

        public static adverseReactions read(JsonNode node) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
            return new adverseReactions();
        }


        public static ObjectNode write(adverseReactions obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Unlike the has-guarded optional slots of MediaPlayer, name is read unconditionally. node.get
     * returns null when the key is missing, and that null goes straight to readSlot.
     */
    public static MedicalDrugs read(JsonNode node, Optional<String> version) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        MedicalDrugs obj = new MedicalDrugs(
            IntentUtils.readEntityType(node, "MedicalDrugs", version));
        obj.setName(
            IntentUtils.readSlot(node.get("name"), String.class));
        return obj;
    }

    public static JsonNode write(MedicalDrugs obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // Relies on writeEntityType returning an ObjectNode, because the name key is then added to
        // that same node rather than to a wrapper.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(obj.entity_type);

        // Written without a presence check, so whatever writeSlot produces for the current name is
        // stored under name. If the entity-type node already has a name key, put replaces it.
        node.put("name", IntentUtils.writeSlot(obj.name));
        return node;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public MedicalDrugs setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    @Override
    public T entityType() {
        return this.entity_type;
    }

    /**
     * No default is assigned; it is set only by the two-argument constructor, setName or read.
     */
    @Required
    private Slot<String> name;

    @Required
    public Slot<String> getName() {
        return this.name;
    }

    @Required
    public MedicalDrugs setName(Slot<String> name) {
        this.name = name;
        return this;
    }

}
