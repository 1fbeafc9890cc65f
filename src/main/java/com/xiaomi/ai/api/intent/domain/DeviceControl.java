/*
 * Maps a device-control intent entity to and from JSON trees. The entity carries nothing beyond
 * its entity-type variant: read resolves it through IntentUtils.readEntityType with the label
 * "DeviceControl", and write returns the node from IntentUtils.writeEntityType unchanged. Of the
 * nested variants, mistakeWakeUp and pureNumber have no fields, while notSupported requires a name
 * string slot.
 */
package com.xiaomi.ai.api.intent.domain;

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

public class DeviceControl<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;

    public DeviceControl() {
    }

    public DeviceControl(T entity_type) {
        this.entity_type = entity_type;
    }

    public static DeviceControl read(JsonNode obj, Optional<String> entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, com.fasterxml.jackson.core.JsonProcessingException {
        // The entity argument is only forwarded to readEntityType; no other keys of obj are
        // examined.
        DeviceControl<?> d = new DeviceControl<>(IntentUtils.readEntityType(obj, "DeviceControl", entity));
        return d;
    }

    public static JsonNode write(DeviceControl d) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The cast requires writeEntityType to return an ObjectNode; nothing is added to it, so
        // the output is exactly that node.
        ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(d.entity_type);
        return result;
    }

    /**
     * Field-less variant: read ignores its input and write always returns an empty object.
     * pureNumber has the same shape.
     */
    public static class mistakeWakeUp implements EntityType {
        public static mistakeWakeUp read(JsonNode obj) throws com.fasterxml.jackson.core.JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new mistakeWakeUp();
        }

        public static ObjectNode write(mistakeWakeUp e) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class pureNumber implements EntityType {
        public static pureNumber read(JsonNode obj) throws com.fasterxml.jackson.core.JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new pureNumber();
        }

        public static ObjectNode write(pureNumber e) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class notSupported implements EntityType {
        @Required
        private Slot<String> name;

        public notSupported() {
        }

        public notSupported(Slot<String> name) {
            this.name = name;
        }

        public static notSupported read(JsonNode obj) throws com.fasterxml.jackson.core.JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            notSupported result = new notSupported();
            // obj.get returns null when "name" is absent, and that null goes to readSlot
            // unchanged.
            result.setName(IntentUtils.readSlot(obj.get("name"), String.class));
            return result;
        }

        public static ObjectNode write(notSupported e) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            // name is always written, so an instance built with the no-argument constructor passes
            // a null slot to writeSlot.
            result.put("name", IntentUtils.writeSlot(e.name));
            return result;
        }

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public notSupported setName(Slot<String> name) {
            this.name = name;
            return this;
        }
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public DeviceControl setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Returns the same field as getEntityType, exposed through the IntentionEntity override.
     */
    @Override
    public T entityType() {
        return this.entity_type;
    }
}
