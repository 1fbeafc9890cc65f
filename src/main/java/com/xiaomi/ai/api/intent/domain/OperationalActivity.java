/*
 * Holds an intent made of a required entity type and a required string type slot, and converts it
 * to and from Jackson JSON trees. read takes the entity type from IntentUtils.readEntityType,
 * using the node, the intent name and secondary_intent, and then reads the type key. write starts
 * from the ObjectNode produced for the entity type and puts the type key on it. The four nested
 * EntityType classes carry no state, and each writes an empty object.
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

/**
 * <h1>OperationalActivity</h1>
 * 运营活动<br>
 */
public class OperationalActivity<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * <h1>type</h1>
     * <p>运营活动类型</p>
     */
    @Required
    private Slot<String> type;
    /**
     * Set by the one- and two-argument constructors, by read, or by setEntityType. The no-argument
     * constructor leaves both this field and type null, so they must be set before write uses
     * them.
     */
    @Required
    private T entity_type;

    public OperationalActivity() {
    }

    public OperationalActivity(T entity_type) {
        this.entity_type = entity_type;
    }

    public OperationalActivity(T entity_type, Slot<String> type) {
        this.entity_type = entity_type;
        this.type = type;
    }

    /**
     * type is read without a has check, so a missing key passes the null from JsonNode.get on to
     * readSlot. There are no optional slots to probe.
     */
    public static OperationalActivity read(JsonNode node, Optional<java.lang.String> secondary_intent) throws  java.lang.reflect.InvocationTargetException, NoSuchMethodException, IllegalAccessException, com.fasterxml.jackson.core.JsonProcessingException {
        OperationalActivity t = new OperationalActivity(IntentUtils.readEntityType(node,"OperationalActivity",secondary_intent));
        t.type = IntentUtils.<java.lang.String>readSlot(node.get("type"), java.lang.String.class);
        return t;
    }

    /**
     * The cast requires writeEntityType to return an ObjectNode, or it throws ClassCastException.
     * The type key is then added to that same node unconditionally.
     */
    public static com.fasterxml.jackson.databind.JsonNode write(OperationalActivity t) throws  java.lang.reflect.InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        com.fasterxml.jackson.databind.node.ObjectNode node = (com.fasterxml.jackson.databind.node.ObjectNode)IntentUtils.writeEntityType(t.entity_type);
        node.put("type", IntentUtils.<java.lang.String>writeSlot(t.type));
        return node;
    }

    /**
     * Returns the same field as entityType().
     */
    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Override
    public T entityType() {
        return this.entity_type;
    }
    /**
     * <h1>type</h1>
     * <p>运营活动类型</p>
     * <ul>
     * <li><code>bouns</code></li>
     * <li><code>push</code></li>
     * <li><code>hotSpot</code></li>
     * <li><code>llm</code></li>
     * </ul>
     */
    @Required
    public Slot<java.lang.String> getType() {
        return this.type;
    }

    /**
     * The setters return this so calls can be chained. Unlike read, they do not go through
     * IntentUtils.
     */
    @Required
    public OperationalActivity setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * <h1>type</h1>
     * <p>运营活动类型</p>
     * <ul>
     * <li><code>bouns</code></li>
     * <li><code>push</code></li>
     * <li><code>hotSpot</code></li>
     * <li><code>llm</code></li>
     * </ul>
     */
    @Required
    public OperationalActivity setType(Slot<java.lang.String> type) {
         this.type = type;
         return this;
    }

    /**
     * A stateless entity type: read discards the node, and write returns a new empty ObjectNode.
     * push, hotSpot and llm below behave the same way.
     */
    public static class bonus implements EntityType {

        public static bonus read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new bonus();
        }

        public static ObjectNode write(bonus t) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class push implements EntityType {

        public static push read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new push();
        }

        public static ObjectNode write(push t) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class hotSpot implements EntityType {

        public static hotSpot read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new hotSpot();
        }

        public static ObjectNode write(hotSpot t) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * A different type from the llm nested in OpenSkill, even though both have the same simple
     * name.
     */
    public static class llm implements EntityType {

        public static llm read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return new llm();
        }

        public static ObjectNode write(llm t) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


}
