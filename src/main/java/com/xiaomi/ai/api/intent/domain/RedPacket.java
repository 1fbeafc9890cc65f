/*
 * Converts a red-packet intention entity between Java objects and Jackson JSON nodes. Besides the
 * required entity_type, which goes through IntentUtils with the label "RedPacket", it carries two
 * optional slots: source, holding a RedPacketSource constant, and received, holding a Boolean.
 * read sets each optional slot only when its key is present in the node, and write emits each only
 * when isPresent reports it set. The nested number and sum types carry no fields, and
 * RedPacketSource maps between its constants and their string names.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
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

/**
 * T is the entity type stored in entity_type, such as the nested number or sum, while the general
 * argument to IntentionEntity is fixed.
 */
public class RedPacket<T extends EntityType> extends IntentionEntity<T, general> {
    /* Entity Types */
    public static class number implements EntityType {
        /**
         * read entity type number
         * @param node: json node
         * @return the number object
         */
        public static number read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // number has no fields, so the node is ignored and any JSON yields a fresh empty
            // instance.
            return new number();
        }

        /**
         * write entity type number
         * @param entity: the number object
         * @return: json object node
         */
        public static ObjectNode write(number entity)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // Always returns an empty object node, mirroring read, which reads nothing.
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class sum implements EntityType {
        /**
         * read entity type sum
         * @param node: json node
         * @return the sum object
         */
        public static sum read(JsonNode node)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // Like number, sum carries no data, so the node's contents play no part.
            return new sum();
        }

        /**
         * write entity type sum
         * @param entity: the sum object
         * @return: json object node
         */
        public static ObjectNode write(sum entity)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /* Properties */
    private Optional<Slot<RedPacketSource>> source = Optional.empty();
    /**
     * source and received both start as Optional.empty() and are replaced only through their
     * setters, which read calls only for keys present in the node.
     */
    private Optional<Slot<Boolean>> received = Optional.empty();
    @Required
    private T entity_type;

    /* Constructors */
    public RedPacket() {
    }

    public RedPacket(T entity_type) {
        this.entity_type = entity_type;
    }

    /* Read and write functions */
    /**
     * read intention entity RedPacket
     * @param node: json node
     * @return RedPacket
     */
    public static RedPacket read(JsonNode node, Optional<String> name)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // The entity type is read first so the optional slots can then be set on the constructed
        // object.
        RedPacket result = new RedPacket<>(IntentUtils.readEntityType(node, "RedPacket", name));
        // Only present keys are read; e.g. a node with "received" but no "source" leaves source at
        // its initial Optional.empty().
        if (node.has("source")) {
            result.setSource(IntentUtils.<RedPacketSource>readSlot(node.get("source"), RedPacketSource.class));
        }
        if (node.has("received")) {
            result.setReceived(IntentUtils.<Boolean>readSlot(node.get("received"), Boolean.class));
        }
        return result;
    }

    /**
     * write intention entity RedPacket
     * @param entity: RedPacket object
     * @return: json object node
     */
    public static JsonNode write(RedPacket entity)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        if (entity.source.isPresent()) {
            // The raw RedPacket parameter makes entity.source.get() return Object, so the cast to
            // raw Slot is what lets it be passed to writeSlot.
            result.put("source", IntentUtils.writeSlot((Slot) entity.source.get()));
        }
        if (entity.received.isPresent()) {
            result.put("received", IntentUtils.writeSlot((Slot) entity.received.get()));
        }
        return result;
    }

    /* Getter and Setter */
    @Override
    public T entityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<Boolean>> getReceived() {
        return this.received;
    }

    public Optional<Slot<RedPacketSource>> getSource() {
        return this.source;
    }

    @Required
    public RedPacket setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public RedPacket setReceived(Slot<Boolean> received) {
        // Stores the slot through Optional.ofNullable; write checks isPresent on this wrapper
        // before emitting "received".
        this.received = Optional.ofNullable(received);
        return this;
    }

    public RedPacket setSource(Slot<RedPacketSource> source) {
        this.source = Optional.ofNullable(source);
        return this;
    }

    public enum RedPacketSource {
        @JsonEnumDefaultValue
        Wechat(1, "wechat"),
        QQ(2, "QQ");

        /* Properties */
        private int id;
        private String name;

        /* Constructors */
        RedPacketSource(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public static RedPacketSource find(String value) {
            for (RedPacketSource item : values()) {
                // The match is on the name field and is exact, so find("QQ") returns QQ and
                // find("wechat") returns Wechat.
                if (item.name.equals(value)) {
                    return item;
                }
            }
            // values() always has two constants here, so the fallback is Wechat; e.g. find("qq")
            // returns Wechat because String.equals is case-sensitive, and a null value also falls
            // back since equals(null) is false.
            return values().length > 0 ? values()[0] : null;
        }

        public static RedPacketSource read(String name) {
            // read never returns an unmatched result as null, because find substitutes the first
            // constant.
            return find(name);
        }

        public static String write(RedPacketSource instance) {
            // Returns the string name, not the id, so write(Wechat) gives "wechat" and
            // read("wechat") maps it back to Wechat; a null instance throws NullPointerException.
            return instance.getName();
        }

        /* Getter and Setter */
        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }
}
