/*
 * Models a shopping-order intent entity made of an entity-type payload and an optional source slot
 * whose value is an OrderSource enum. The static read resolves the entity type through IntentUtils
 * and reads source only when its key exists; write mirrors this. OrderSource converts to and from
 * its string name, falling back to its first constant for unknown text.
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

public class ShoppingOrder<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Starts empty so orders without a source write no source key. setSource(null) keeps it empty.
     */
    private Optional<Slot<OrderSource>> source = Optional.empty();

    public ShoppingOrder() {
    }

    public ShoppingOrder(T entityType) {
        this.entity_type = entityType;
    }

    @Override
    public T entityType() {
        return this.entity_type;
    }

    @Required
    private T entity_type;

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public ShoppingOrder setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public Optional<Slot<OrderSource>> getSource() {
        return this.source;
    }

    public ShoppingOrder setSource(Slot<OrderSource> source) {
        this.source = Optional.ofNullable(source);
        return this;
    }

    public static ShoppingOrder read(JsonNode node, Optional<String> className)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException,
                    JsonProcessingException {
        // The literal "ShoppingOrder" and the optional class name go to readEntityType to pick the
        // nested entity type.
        ShoppingOrder obj = new ShoppingOrder(IntentUtils.readEntityType(node, "ShoppingOrder", className));
        if (node.has("source")) {
            obj.setSource(IntentUtils.readSlot(node.get("source"), OrderSource.class));
        }
        return obj;
    }

    public static JsonNode write(ShoppingOrder obj)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(obj.entity_type);
        if (obj.source.isPresent()) {
            // obj is raw, so the Optional's value is typed Object and needs the Slot cast.
            node.put("source", IntentUtils.writeSlot((Slot) obj.source.get()));
        }
        return node;
    }

    /**
     * A marker entity type with no fields; a round trip yields {}.
     */
    public static class expressTrace implements EntityType {

        public static expressTrace read(JsonNode obj)
                throws JsonProcessingException, InvocationTargetException, NoSuchMethodException,
                        IllegalAccessException {
            expressTrace entityType = new expressTrace();
            return entityType;
        }

        public static ObjectNode write(expressTrace entityType)
                throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * JingDong is marked as Jackson's default for unknown values, and it is also the constant find
     * falls back to.
     */
    public enum OrderSource {

        @JsonEnumDefaultValue
        JingDong(1, "JingDong"),
        Taobao(2, "Taobao"),
        Xiaomi(3, "Xiaomi"),
        Cainiao(4, "Cainiao");

        private int id;
        private String name;

        private OrderSource(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Matching is exact and case-sensitive on the name field. For example, "Taobao" gives
         * Taobao, while "taobao", an unknown string or null all fall through to values()[0], which
         * is JingDong. A null argument is safe because equals is called on the constant's name.
         */
        public static OrderSource find(String paramName) {
            for (OrderSource paramValue : OrderSource.values()) {
                if (paramValue.name.equals(paramName)) {
                    return paramValue;
                }
            }
            return OrderSource.values().length > 0 ? OrderSource.values()[0] : null;
        }

        public static OrderSource read(String obj) {
            return find(obj);
        }

        /**
         * Writes by name, not id, so read(write(x)) returns x. A null argument throws
         * NullPointerException.
         */
        public static String write(OrderSource obj) {
            return obj.getName();
        }
    }
}
