/*
 * Converts an intent entity to and from JSON while holding nothing but its entity type. read hands
 * the whole node, the name "USBFlashDrive" and the intent name to IntentUtils.readEntityType and
 * wraps the result. write returns IntentUtils.writeEntityType's output with no keys added.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class USBFlashDrive<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * A field-less entity type: read ignores its JSON and write returns an empty object.
     */
    public static class installation implements EntityType {

        public static installation read(JsonNode json) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            installation entity = new installation();
            return entity;
        }

        public static ObjectNode write(installation entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            return json;
        }

    }

    /**
     * Assigned only by the one-argument constructor or setEntityType; the no-argument constructor
     * leaves it null.
     */
    @Required
    private T entity_type;

    public USBFlashDrive() {
    }

    public USBFlashDrive(T entity_type) {
        this.entity_type = entity_type;
    }

    public static USBFlashDrive read(JsonNode json, Optional<String> intentName) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        USBFlashDrive entity = new USBFlashDrive(IntentUtils.readEntityType(json, "USBFlashDrive", intentName));
        return entity;
    }

    /**
     * The cast requires writeEntityType to return an ObjectNode, or a ClassCastException is
     * thrown; with no slots, nothing is added to it.
     */
    public static JsonNode write(USBFlashDrive entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode json = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        return json;
    }

    /**
     * Returns the same field as getEntityType.
     */
    @Override
    public T __1() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public USBFlashDrive setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }
}
