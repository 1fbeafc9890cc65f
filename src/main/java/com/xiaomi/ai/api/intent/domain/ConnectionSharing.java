/*
 * Models the connection-sharing intent as a generic entity whose type parameter picks one of three
 * nested variants, apn, setting or vpn, each with static read and write methods converting between
 * the variant and a Jackson ObjectNode. The outer read passes the JSON node, the domain key
 * "ConnectionSharing" and the optional slot name to IntentUtils.readEntityType and wraps what it
 * returns; write goes back through IntentUtils.writeEntityType. Only setting carries data, an
 * optional page slot typed by the ConnectionSharingPage enum, which maps wire strings to constants
 * and falls back to its first constant for unknown text.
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

public class ConnectionSharing<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * A variant with no features: read ignores the node and returns a new empty instance, and
     * write returns an empty JSON object.
     */
    public static class apn implements EntityType {

        // read(JsonNode)
        public static apn read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            apn i = new apn();
            return i;
        }

        // write(apn)
        public static ObjectNode write(apn data)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class setting implements EntityType {
        private Optional<Slot<ConnectionSharingPage>> page = Optional.empty();

        // read(JsonNode)
        public static setting read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            setting i = new setting();
            // Page is optional, so it is read only when the key exists; otherwise page stays the
            // empty Optional it was initialised to.
            if (node.has("page")) {
                i.setPage(IntentUtils.readSlot(node.get("page"), ConnectionSharingPage.class));
            }
            return i;
        }

        // write(setting)
        public static ObjectNode write(setting data)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Mirrors read: an empty page writes no "page" key at all, so reading this output back
            // gives an empty page again.
            if (data.page.isPresent()) {
                node.put("page", IntentUtils.writeSlot(data.page.get()));
            }
            return node;
        }


        // setter and getter for entity feature page, type is Slot<ConnectionSharingPage>
        public Optional<Slot<ConnectionSharingPage>> getPage() {
            return page;
        }

        public setting setPage(Slot<ConnectionSharingPage> page) {
            this.page = Optional.ofNullable(page);
            return this;
        }
    }

    /**
     * Featureless like apn: reads to a new empty instance and writes an empty object.
     */
    public static class vpn implements EntityType {

        // read(JsonNode)
        public static vpn read(JsonNode node)
        throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            vpn i = new vpn();
            return i;
        }

        // write(vpn)
        public static ObjectNode write(vpn data)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }


    public enum ConnectionSharingPage {
        /**
         * Jackson's default marker for unknown enum text agrees with find, which also falls back
         * to the first constant, Hotspot.
         */
        @JsonEnumDefaultValue
        Hotspot(1, "hotspot"),
        PersonalDNS(2, "personalDNS"),
        MiMutualTrans(3, "miMutualTrans");

        private int id;
        private String name;

        ConnectionSharingPage(int _id, String _name) {
            id = _id;
            name = _name;
        }

        public static ConnectionSharingPage find(String value) {
            for (ConnectionSharingPage var: ConnectionSharingPage.values()) {
                // The match is exact and case-sensitive on the wire name, not the constant name:
                // find("personalDNS") returns PersonalDNS, but find("PersonalDNS") matches nothing
                // and falls back to Hotspot; a null value never matches, since equals is called on
                // the stored name.
                if (var.name.equals(value)) {
                    return var;
                }
            }
            // if not found, return default (values[0])
            return values().length > 0 ? values()[0] : null;
        }

        public static ConnectionSharingPage read(String value) {
            return find(value);
        }

        /**
         * Emits the wire name, e.g. MiMutualTrans writes "miMutualTrans"; a null argument throws
         * NullPointerException.
         */
        public static String write(ConnectionSharingPage var) { return var.getName(); }

        public int getId() { return id; }

        public String getName() {
            return name;
        }

    }

    // required entity
    @Required
    private T entity_type;


    // constructors
    public ConnectionSharing() {}

    public ConnectionSharing(T type) {
        entity_type = type;
    }

    // json serializer and deserializer
    public static ConnectionSharing read(JsonNode node, Optional<String> slotName)
    throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        return new ConnectionSharing<>(IntentUtils.readEntityType(node, "ConnectionSharing", slotName));
    }

    public static JsonNode write(ConnectionSharing i) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode node = null;
        // The cast requires writeEntityType to return an ObjectNode; any other JsonNode kind
        // throws ClassCastException.
        node = (ObjectNode) IntentUtils.writeEntityType(i.entity_type);

        return node;
    }

    // setter and getter for key feature entity_type
    @Override
    public T entityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public ConnectionSharing setEntityType(T type) {
        this.entity_type = type;
        return this;
    }
}
