/*
 * Models a public-transport intent entity with three optional string slots (bus name, origin,
 * destination) and a required entity-type variant, and converts it to and from Jackson trees. The
 * nested nearBy, route and realtime variants carry no slots: their read ignores the node and their
 * write returns an empty object. The outer read resolves the variant through
 * IntentUtils.readEntityType with the label "PublicTransport" and then copies only the slot keys
 * present in the node. Write builds on the node from IntentUtils.writeEntityType and adds only the
 * slots that are present.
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

public class PublicTransport<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Leaves entity_type null; read uses the one-argument constructor instead, so the required
     * field is set from the start.
     */
    public PublicTransport() {
    }

    public static class nearBy implements EntityType {
        public nearBy() {
        }

        public static nearBy read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new nearBy();
        }

        public static ObjectNode write(nearBy value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class route implements EntityType {
        public route() {
        }

        public static route read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new route();
        }

        public static ObjectNode write(route value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class realtime implements EntityType {
        public realtime() {
        }

        public static realtime read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new realtime();
        }

        public static ObjectNode write(realtime value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Each slot starts as Optional.empty() and is set only by its setter, which read calls when
     * the matching key exists.
     */
    private Optional<Slot<String>> bus_name = Optional.empty();
    private Optional<Slot<String>> origin = Optional.empty();
    private Optional<Slot<String>> destination = Optional.empty();

    @Required
    private T entity_type;

    /**
     * Used by read with the EntityType that readEntityType returns; through the raw type, that
     * value is not checked against T.
     */
    public PublicTransport(T entity_type) {
        this.entity_type = entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public PublicTransport setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    @Override
    public T entityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getBusName() {
        return bus_name;
    }

    public PublicTransport setBusName(Slot<String> busName) {
        this.bus_name = Optional.ofNullable(busName);
        return this;
    }

    public Optional<Slot<String>> getOrigin() {
        return origin;
    }

    public PublicTransport setOrigin(Slot<String> origin) {
        this.origin = Optional.ofNullable(origin);
        return this;
    }

    public Optional<Slot<String>> getDestination() {
        return destination;
    }

    public PublicTransport setDestination(Slot<String> destination) {
        this.destination = Optional.ofNullable(destination);
        return this;
    }

    public static PublicTransport read(JsonNode node, Optional<String> entityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // The caller's optional entity-type name is passed along with the domain label so
        // readEntityType can choose the variant.
        EntityType et = IntentUtils.readEntityType(node, "PublicTransport", entityType);
        PublicTransport result = new PublicTransport(et);
        // A node with only "origin" and "destination" yields an entity whose bus_name stays empty,
        // and write later omits that key.
        if (node.has("bus_name")) {
            result.setBusName(IntentUtils.readSlot(node.get("bus_name"), String.class));
        }
        if (node.has("origin")) {
            result.setOrigin(IntentUtils.readSlot(node.get("origin"), String.class));
        }
        if (node.has("destination")) {
            result.setDestination(IntentUtils.readSlot(node.get("destination"), String.class));
        }
        return result;
    }

    public static JsonNode write(PublicTransport record) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        EntityType et = record.entity_type;
        // The cast requires writeEntityType to return an ObjectNode, because slot keys are put
        // directly into that node.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(et);
        if (record.bus_name.isPresent()) {
            // The raw Slot cast is needed because record is a raw PublicTransport, which erases
            // the Optional's type argument so get() returns Object.
            node.put("bus_name", IntentUtils.writeSlot((Slot) record.bus_name.get()));
        }
        if (record.origin.isPresent()) {
            node.put("origin", IntentUtils.writeSlot((Slot) record.origin.get()));
        }
        if (record.destination.isPresent()) {
            node.put("destination", IntentUtils.writeSlot((Slot) record.destination.get()));
        }
        return node;
    }
}
