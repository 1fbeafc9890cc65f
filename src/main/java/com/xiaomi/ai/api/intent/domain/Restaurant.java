/*
 * Models the restaurant intent: a required entity type, of which promotion is the only nested
 * class declared here, plus three optional slots for restaurant name, city and app. read resolves
 * the entity type with IntentUtils.readEntityType under the name "Restaurant", then reads each
 * slot only when its key exists. write adds the present slots onto the object node produced for
 * the entity type, so both share one JSON object.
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
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class Restaurant<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Field-less entity type: read ignores the node and write returns a new empty object node.
     */
    public static class promotion implements EntityType {

        public static promotion read(final JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new promotion();
        }

        public static ObjectNode write(final promotion value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * The optional slots start empty and are written only when present.
     */
    private Optional<Slot<String>> name = Optional.empty();

    private Optional<Slot<Miai.City>> city = Optional.empty();

    private Optional<Slot<String>> app = Optional.empty();

    /**
     * Unlike the slots it has no default; the no-argument constructor leaves it null until
     * setEntityType or the one-argument constructor supplies it.
     */
    @Required
    private T entity_type;

    public Restaurant() {
    }

    public Restaurant(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * Returns the stored entity type rather than building a general, as slot-only intents such as
     * Reservation do.
     */
    @Override
    public T entityType() {
        return entity_type;
    }

    public static Restaurant read(final JsonNode node, final Optional<String> type) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        // The entity type is resolved first, so an exception there stops reading before any slot
        // is touched.
        final Restaurant o = new Restaurant(IntentUtils.readEntityType(node, "Restaurant", type));
        if (node.has("name")) {
            o.setName(IntentUtils.readSlot(node.get("name"), String.class));
        }
        if (node.has("city")) {
            o.setCity(IntentUtils.readSlot(node.get("city"), Miai.City.class));
        }
        if (node.has("app")) {
            o.setApp(IntentUtils.readSlot(node.get("app"), String.class));
        }
        return o;
    }

    public static JsonNode write(final Restaurant value) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // put replaces an existing field, so a present slot would overwrite any "name", "city" or
        // "app" key already produced for the entity type; the cast needs writeEntityType to return
        // an ObjectNode.
        final ObjectNode o = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
        if (value.name.isPresent()) {
            o.put("name", IntentUtils.writeSlot((Slot) value.name.get()));
        }
        if (value.city.isPresent()) {
            o.put("city", IntentUtils.writeSlot((Slot) value.city.get()));
        }
        if (value.app.isPresent()) {
            o.put("app", IntentUtils.writeSlot((Slot) value.app.get()));
        }
        return o;
    }

    public Optional<Slot<String>> getApp() {
        return app;
    }

    /**
     * 样例: 浙大<br>
     * 美食搜索区域
     */
    public Optional<Slot<Miai.City>> getCity() {
        return city;
    }

    /**
     * 推荐餐厅（全局唯一）<br>
     * <ul>
     *     <li><code>promotion</code> 发红包优惠、优惠信息</li>
     * </ul>
     */
    @Required
    public T getEntityType() {
        return entity_type;
    }

    /**
     * 样例: 肯德基<br>
     * 餐厅名
     */
    public Optional<Slot<String>> getName() {
        return name;
    }

    public Restaurant setApp(Slot<String> o) {
        this.app = Optional.ofNullable(o);
        return this;
    }

    /**
     * 样例: 浙大<br>
     * 美食搜索区域
     */
    public Restaurant setCity(Slot<Miai.City> o) {
        this.city = Optional.ofNullable(o);
        return this;
    }

    /**
     * 推荐餐厅（全局唯一）<br>
     * <ul>
     *     <li><code>promotion</code> 发红包优惠、优惠信息</li>
     * </ul>
     */
    @Required
    public Restaurant setEntityType(T o) {
        this.entity_type = o;
        return this;
    }

    /**
     * 样例: 肯德基<br>
     * 餐厅名
     */
    public Restaurant setName(Slot<String> o) {
        this.name = Optional.ofNullable(o);
        return this;
    }
}
