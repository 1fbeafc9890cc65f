/*
 * DriveRecorder is an entity whose only state is its required entity type; read gets that type
 * from IntentUtils.readEntityType using the domain name "DriveRecorder", and write returns the
 * node IntentUtils.writeEntityType builds for it. The nested directive type carries one required
 * name slot of type Vehicle.DRDirective. No other keys are read or written at this level, so any
 * extra fields live inside the entity type's own JSON.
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

public class DriveRecorder<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * directive is one of the entity types a DriveRecorder can carry; its name is required, unlike
     * the optional fields used by types in other domains.
     */
    public static class directive implements EntityType {
        @Required
        private Slot<Vehicle.DRDirective> name;

        public directive() {
            super();
        }

        public directive(Slot<Vehicle.DRDirective> name) {
            super();
            this.name = name;
        }

        public static directive read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            directive result = new directive();
            // The name is read with no has check, so a node without "name" passes the null from
            // JsonNode.get on to readSlot.
            result.setName(IntentUtils.readSlot(node.get("name"), com.xiaomi.ai.api.intent.domain.Vehicle.DRDirective.class));
            return result;
        }

        public static ObjectNode write(directive source) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Always writes the key; a directive whose name was never set hands null to writeSlot.
            node.put("name", IntentUtils.writeSlot(source.name));
            return node;
        }

        @Required
        public Slot<Vehicle.DRDirective> getName() {
            return this.name;
        }

        @Required
        public directive setName(Slot<Vehicle.DRDirective> name) {
            this.name = name;
            return this;
        }
    }

    @Required
    private T entity_type;

    public DriveRecorder() {
        super();
    }

    public DriveRecorder(T entity_type) {
        super();
        this.entity_type = entity_type;
    }

    public static DriveRecorder read(JsonNode node, Optional<String> optional) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // Nothing beyond the entity type is read, so the instance holds exactly what
        // readEntityType returns for this domain name.
        return new DriveRecorder<>(IntentUtils.readEntityType(node, "DriveRecorder", optional));
    }

    public static JsonNode write(DriveRecorder recorder) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The cast only narrows the static type; the return type is JsonNode anyway, but a
        // non-ObjectNode result would still fail the cast.
        return (ObjectNode) IntentUtils.writeEntityType(recorder.entity_type);
    }

    @Override
    public T entityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public DriveRecorder setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }
}
