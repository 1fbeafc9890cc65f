/*
 * Models a medical-guidance intent holding two required string slots, crowd and disease_symptom,
 * and no stored entity type. read fills both from the keys crowd and disease_symptom of the node.
 * write builds a fresh object with the same two keys, so the JSON uses the snake_case name while
 * the accessors use DiseaseSymptom.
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

public class MedicalGuidance<T extends EntityType> extends IntentionEntity<T, general> {

    public MedicalGuidance() {
        super();
    }

    public MedicalGuidance(Slot<String> crowd, Slot<String> diseaseSymptom) {
        this();
        this.crowd = crowd;
        this.disease_symptom = diseaseSymptom;
    }


    public static MedicalGuidance read(JsonNode node, Optional<String> version) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // Uses the no-arg constructor and the setters. The keys are read with node.get without a
        // has check, so a missing key hands null to readSlot.
        MedicalGuidance obj = new MedicalGuidance();
        obj.setCrowd(
            IntentUtils.readSlot(node.get("crowd"), String.class));
        obj.setDiseaseSymptom(
            IntentUtils.readSlot(node.get("disease_symptom"), String.class));
        return obj;
    }

    public static JsonNode write(MedicalGuidance obj) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // Does not call writeEntityType, because this class has no entity type field to write.
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        node.put("crowd", IntentUtils.writeSlot(obj.crowd));
        node.put("disease_symptom", IntentUtils.writeSlot(obj.disease_symptom));
        return node;
    }

    // This intent has no entity types of its own, so it reports the general one.
    @Override
    public T entityType() {
        // The cast is unchecked under erasure, so it compiles for any T, and each call builds a
        // new general instance.
        return (T)new general();
    }

    @Required
    private Slot<String> crowd;

    @Required
    public Slot<String> getCrowd() {
        return this.crowd;
    }

    @Required
    public MedicalGuidance setCrowd(Slot<String> crowd) {
        this.crowd = crowd;
        return this;
    }

    @Required
    private Slot<String> disease_symptom;

    @Required
    public Slot<String> getDiseaseSymptom() {
        return this.disease_symptom;
    }

    @Required
    public MedicalGuidance setDiseaseSymptom(Slot<String> disease_symptom) {
        this.disease_symptom = disease_symptom;
        return this;
    }

}
