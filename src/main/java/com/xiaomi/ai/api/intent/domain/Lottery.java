/*
 * Models the lottery intent, whose entity type and slots share a single JSON node, and converts it
 * to and from Jackson trees. The static read asks IntentUtils.readEntityType for the entity under
 * the name "Lottery" with the event, then fills each optional slot whose key is present. write
 * starts from IntentUtils.writeEntityType and adds the present slots to that node. The four nested
 * entity classes carry no data, and unlike the other intents here, entityType() returns the stored
 * entity_type.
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

public class Lottery<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * This is the only required field. The no-arg constructor leaves it null, so it must come from
     * the other constructor or setEntityType before write passes it to writeEntityType.
     */
    @Required
    private T entity_type;

    /**
     * Every slot field starts empty, so a Lottery built without read has no slot keys in its
     * written form.
     */
    private Optional<Slot<String>> name = Optional.empty();

    private Optional<Slot<String>> category = Optional.empty();

    private Optional<Slot<String>> type = Optional.empty();

    private Optional<Slot<String>> issue = Optional.empty();

    private Optional<Slot<Miai.Datetime>> src_time = Optional.empty();

    /**
     * Stateless entity type: read builds a new instance whatever the node contains, and write
     * emits an empty object. drawTime, introduction and trend below follow the same pattern.
     */
    public static class drawResult implements EntityType {

        public static drawResult read(JsonNode entity) throws
                JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            drawResult ret = new drawResult();
            return ret;
        }

        public static ObjectNode write(drawResult entity) throws
                InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            return ret;
        }
    }

    public static class drawTime implements EntityType {

        public static drawTime read(JsonNode entity) throws
                JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            drawTime ret = new drawTime();
            return ret;
        }

        public static ObjectNode write(drawTime entity) throws
                InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            return ret;
        }
    }

    public static class introduction implements EntityType {

        public static introduction read(JsonNode entity) throws
                JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            introduction ret = new introduction();
            return ret;
        }

        public static ObjectNode write(introduction entity) throws
                InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            return ret;
        }
    }

    public static class trend implements EntityType {

        public static trend read(JsonNode entity) throws
                JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            trend ret = new trend();
            return ret;
        }

        public static ObjectNode write(trend entity) throws
                InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            return ret;
        }
    }


    public Lottery() {
        super();
    }

    public Lottery(T entity_type) {
        this.entity_type = entity_type;
    }

    public Optional<Slot<String>> getCategory() {
        return category;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getIssue() {
        return issue;
    }

    public Optional<Slot<String>> getName() {
        return name;
    }

    public Optional<Slot<Miai.Datetime>> getSrcTime() {
        return src_time;
    }

    public Optional<Slot<String>> getType() {
        return type;
    }

    /**
     * The entity type is read first because the constructor needs it. Each slot key is then
     * checked with has(), so absent keys leave that Optional empty; e.g. a node with only issue
     * and src_time yields empty name, category and type.
     */
    public static Lottery read(JsonNode node, Optional<String> event) throws
            InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        Lottery ret = new Lottery(IntentUtils.readEntityType(node, "Lottery", event));
        if (node.has("name")) {
            ret.setName(IntentUtils.readSlot(node.get("name"), String.class));
        }
        if (node.has("category")) {
            ret.setCategory(IntentUtils.readSlot(node.get("category"), String.class));
        }
        if (node.has("type")) {
            ret.setType(IntentUtils.readSlot(node.get("type"), String.class));
        }
        if (node.has("issue")) {
            ret.setIssue(IntentUtils.readSlot(node.get("issue"), String.class));
        }
        if (node.has("src_time")) {
            ret.setSrcTime(IntentUtils.readSlot(node.get("src_time"), Miai.Datetime.class));
        }
        return ret;
    }

    public Lottery setCategory(Slot<String> category) {
        this.category = Optional.ofNullable(category);
        return this;
    }

    @Required
    public Lottery setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public Lottery setIssue(Slot<String> issue) {
        this.issue = Optional.ofNullable(issue);
        return this;
    }

    public Lottery setName(Slot<String> name) {
        this.name = Optional.ofNullable(name);
        return this;
    }

    /**
     * src_time is typed as a Miai.Datetime slot, matching the class passed to readSlot in read.
     */
    public Lottery setSrcTime(Slot<Miai.Datetime> src_time) {
        this.src_time = Optional.ofNullable(src_time);
        return this;
    }

    public Lottery setType(Slot<String> type) {
        this.type = Optional.ofNullable(type);
        return this;
    }

    /**
     * The result of writeEntityType is cast to ObjectNode so that slot keys land in the same node;
     * a non-object result would make the cast throw ClassCastException. Keys follow in name,
     * category, type, issue, src_time order, each one only when present.
     */
    public static JsonNode write(Lottery obj) throws
            InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        ObjectNode ret = (ObjectNode)IntentUtils.writeEntityType(obj.entity_type);
        if (obj.name.isPresent()) {
            ret.put("name", IntentUtils.writeSlot(obj.name.get()));
        }
        if (obj.category.isPresent()) {
            ret.put("category", IntentUtils.writeSlot(obj.category.get()));
        }
        if (obj.type.isPresent()) {
            ret.put("type", IntentUtils.writeSlot(obj.type.get()));
        }
        if (obj.issue.isPresent()) {
            ret.put("issue", IntentUtils.writeSlot(obj.issue.get()));
        }
        if (obj.src_time.isPresent()) {
            ret.put("src_time", IntentUtils.writeSlot(obj.src_time.get()));
        }
        return ret;
    }

    /**
     * Returns the stored value, so after the no-arg constructor with no setEntityType call this is
     * null.
     */
    @Override
    public T entityType() {
        return entity_type;
    }
}
