/*
 * Maps the online-doctor intent to and from JSON through one required disease_name slot, with no
 * stored entity type. read fills that slot through IntentUtils.readSlot, and write puts
 * IntentUtils.writeSlot of it into a fresh ObjectNode. Both methods use the literal key
 * "disease_name", so renaming it in one place alone breaks the round trip. entityType answers a
 * new general instance on every call.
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

import java.lang.reflect.InvocationTargetException;

public class OnlineDoctor<T extends EntityType> extends IntentionEntity<T, com.xiaomi.ai.api.intent.general> {
    @Required
    private Slot<String> disease_name;

    public OnlineDoctor(){}

    /**
     * Convenience constructor; read uses the no-arg form and the setter instead.
     */
    public OnlineDoctor(Slot<String> diseaseName) {
        this.disease_name = diseaseName;
    }

    public static OnlineDoctor read(JsonNode objectNode, com.xiaomi.common.Optional<java.lang.String> domain) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        OnlineDoctor onlineDoctor = new OnlineDoctor();

        // There is no has check here: objectNode.get returns null when the key is absent, and that
        // null is passed directly to readSlot.
        onlineDoctor.setDiseaseName(IntentUtils.readSlot(objectNode.get("disease_name"), String.class));

        return onlineDoctor;
    }

    public static JsonNode write(OnlineDoctor onlineDoctor) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();

        objectNode.put("disease_name", IntentUtils.writeSlot(onlineDoctor.disease_name));

        return objectNode;
    }

    @Override
    public T entityType() {
        return (T) new general();
    }

    @Required
    public Slot<String> getDiseaseName() {
        return this.disease_name;
    }

    @Required
    public OnlineDoctor setDiseaseName(Slot<String> diseaseName) {
        this.disease_name = diseaseName;
        return this;
    }
}
