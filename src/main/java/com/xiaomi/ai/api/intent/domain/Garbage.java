/*
 * Intention entity whose entity type and two String slots, entity and attribute, are all marked
 * @Required; the nested classification and introduction types carry no fields. write starts from
 * IntentUtils.writeEntityType's node for entity_type and then always adds "entity" and
 * "attribute", while read resolves the type under the name "Garbage" and then reads both keys. The
 * slots are plain fields rather than Optionals, so unset values stay null.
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

public class Garbage<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;

    @Required
    private Slot<String> entity;

    @Required
    private Slot<String> attribute;

    /**
     * Leaves all three required fields null; the setters or read fill them.
     */
    public Garbage() {}

    public Garbage(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Sets every required field at once, so no field is left null as long as all arguments are
     * non-null.
     */
    public Garbage(T entity_type, Slot<String> entity, Slot<String> attribute) {
        this.entity_type = entity_type;
        this.entity = entity;
        this.attribute = attribute;
    }

    @Override
    public T entityType() {
        return entity_type;
    }

    /**
     * Field-less entity type: write gives {} and read ignores the node; introduction behaves the
     * same way.
     */
    public static class classification implements EntityType {
        public static ObjectNode write(classification instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();

            return ret;
        }

        public static classification read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            classification ret = new classification();

            return ret;
        }
    }


    public static class introduction implements EntityType {
        public static ObjectNode write(introduction instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();

            return ret;
        }

        public static introduction read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            introduction ret = new introduction();

            return ret;
        }
    }


    @Required
    public Slot<String> getAttribute() {
        return attribute;
    }
    /**
     * Stores the argument as is, null included, with no Optional wrapping, and returns this for
     * chaining.
     */
    @Required
    public Garbage setAttribute(Slot<String> attribute) {
        this.attribute = attribute;
        return this;
    }

    @Required
    public Slot<String> getEntity() {
        return entity;
    }
    @Required
    public Garbage setEntity(Slot<String> entity) {
        this.entity = entity;
        return this;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }
    @Required
    public Garbage setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public static JsonNode write(Garbage instance) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode ret = (ObjectNode)IntentUtils.writeEntityType(instance.entity_type);

        // Both slots are written with no presence check, whatever the fields currently hold.
        ret.put("entity", IntentUtils.writeSlot(instance.entity));

        ret.put("attribute", IntentUtils.writeSlot(instance.attribute));

        return ret;
    }

    public static Garbage read(JsonNode node, Optional<String> requiredEntityTypeName) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        Garbage ret = new Garbage(IntentUtils.<EntityType>readEntityType(node, "Garbage", requiredEntityTypeName));

        // There is no has() guard here: an absent key makes node.get return null, and that null is
        // passed straight to IntentUtils.readSlot.
        ret.setEntity(IntentUtils.readSlot(node.get("entity"), String.class));

        ret.setAttribute(IntentUtils.readSlot(node.get("attribute"), String.class));

        return ret;
    }
}
