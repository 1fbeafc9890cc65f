/*
 * Holds a Juicer device intent read from JSON: an entity type plus seven optional slots for
 * device, room, the is_all_to_operate flag, sub_category, service_entity, description and a
 * Miai.Datetime timing. Static read resolves the entity type under the name "Juicer" and fills
 * only the slots whose keys appear. Static write starts from the entity-type node and emits only
 * the present slots, using the same key strings, so the set of keys survives a read-write round
 * trip. The nested mode and cooking entity types each carry one optional JuicerMode slot, leftTime
 * carries none, and JuicerMode maps wire names to constants.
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
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class Juicer<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Each key is checked with has before get, so a missing key leaves its slot as Optional.empty.
     * The value class given to readSlot (String, Boolean or Miai.Datetime) matches the type each
     * setter below accepts. customEntityType goes to readEntityType alongside the fixed name
     * "Juicer".
     */
    public static Juicer read(JsonNode node, Optional<String> customEntityType) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
        Juicer obj = new Juicer(
                IntentUtils.readEntityType(node, "Juicer", customEntityType)
        );
        if (node.has("device")) {
            obj.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
        }
        if (node.has("room")) {
            obj.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
        }
        if (node.has("is_all_to_operate")) {
            obj.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
        }
        if (node.has("sub_category")) {
            obj.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
        }
        if (node.has("service_entity")) {
            obj.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
        }
        if (node.has("description")) {
            obj.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
        }
        if (node.has("timing")) {
            obj.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
        }
        return obj;
    }

    public static JsonNode write(Juicer intention) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        // The ObjectNode cast assumes writeEntityType returns an object node; otherwise it throws
        // ClassCastException. Slots are appended in the same order read checks them: device, room,
        // is_all_to_operate, sub_category, service_entity, description, timing.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(intention.entity_type);
        if (intention.device.isPresent()) {
            node.put("device", IntentUtils.writeSlot((Slot) intention.device.get()));
        }
        if (intention.room.isPresent()) {
            node.put("room", IntentUtils.writeSlot((Slot) intention.room.get()));
        }
        // The field name is_all_to_operate is also the JSON key, matching the key read checks.
        if (intention.is_all_to_operate.isPresent()) {
            node.put("is_all_to_operate", IntentUtils.writeSlot((Slot) intention.is_all_to_operate.get()));
        }
        if (intention.sub_category.isPresent()) {
            node.put("sub_category", IntentUtils.writeSlot((Slot) intention.sub_category.get()));
        }
        if (intention.service_entity.isPresent()) {
            node.put("service_entity", IntentUtils.writeSlot((Slot) intention.service_entity.get()));
        }
        if (intention.description.isPresent()) {
            node.put("description", IntentUtils.writeSlot((Slot) intention.description.get()));
        }
        if (intention.timing.isPresent()) {
            node.put("timing", IntentUtils.writeSlot((Slot) intention.timing.get()));
        }
        return node;
    }

    private Optional<Slot<String>> description = Optional.empty();

    private Optional<Slot<String>> device = Optional.empty();

    /**
     * This is null after the no-arg constructor until setEntityType is called, and write hands it
     * directly to writeEntityType.
     */
    @Required
    private T entity_type;

    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

    private Optional<Slot<String>> room = Optional.empty();

    private Optional<Slot<String>> service_entity = Optional.empty();

    private Optional<Slot<String>> sub_category = Optional.empty();

    /**
     * Uses the shared Miai.Datetime slot type rather than a plain string, which is why read passes
     * Miai.Datetime.class for this key.
     */
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    public Juicer() {
    }

    /**
     * read passes the resolved entity type through this constructor.
     */
    public Juicer(T entityType) {
        entity_type = entityType;
    }

    @Override
    public T entityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getDescription() {
        return description;
    }

    public Optional<Slot<String>> getDevice() {
        return device;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return is_all_to_operate;
    }

    public Optional<Slot<String>> getRoom() {
        return room;
    }

    public Optional<Slot<String>> getServiceEntity() {
        return service_entity;
    }

    public Optional<Slot<String>> getSubCategory() {
        return sub_category;
    }

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return timing;
    }

    public Juicer setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    public Juicer setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    @Required
    public Juicer setEntityType(T entityType) {
        entity_type = entityType;
        return this;
    }

    /**
     * The setter name is camel case, while the field and the JSON key keep underscores; read
     * routes "is_all_to_operate" here.
     */
    public Juicer setIsAllToOperate(Slot<Boolean> isAllToOperate) {
        is_all_to_operate = Optional.ofNullable(isAllToOperate);
        return this;
    }

    public Juicer setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    public Juicer setServiceEntity(Slot<String> serviceEntity) {
        service_entity = Optional.ofNullable(serviceEntity);
        return this;
    }

    public Juicer setSubCategory(Slot<String> subCategory) {
        sub_category = Optional.ofNullable(subCategory);
        return this;
    }

    public Juicer setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }

    /**
     * 冲浆模式
     */
    public static class mode implements EntityType {
        /**
         * Only a "name" key is read. When present it is parsed as a JuicerMode slot, and any other
         * keys in the node are ignored.
         */
        public static mode read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            mode object = new mode(
            );
            if (node.has("name")) {
                object.setName(IntentUtils.readSlot(node.get("name"), JuicerMode.class));
            }
            return object;
        }

        public static ObjectNode write(mode entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            // Unlike the outer write, this starts from a fresh empty object node, so a mode with
            // no name serialises as {}.
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entity.name.isPresent()) {
                node.put("name", IntentUtils.writeSlot(entity.name.get()));
            }
            return node;
        }

        private Optional<Slot<JuicerMode>> name = Optional.empty();

        public Optional<Slot<JuicerMode>> getName() {
            return name;
        }

        /**
         * Returns this so calls can chain; read calls it only when the "name" key exists.
         */
        public mode setName(Slot<JuicerMode> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
    }

    /**
     * 剩余时间
     */
    public static class leftTime implements EntityType {
        /**
         * leftTime has no fields: the node's contents are ignored, and write always yields an
         * empty object.
         */
        public static leftTime read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            leftTime object = new leftTime(
            );
            return object;
        }

        public static ObjectNode write(leftTime entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * 烹饪模式
     */
    public static class cooking implements EntityType {
        public static cooking read(JsonNode node) throws JsonProcessingException, InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            cooking object = new cooking(
            );
            // cooking reads its JuicerMode from a "mode" key, whereas mode reads the same enum
            // from "name", so the two keys are not interchangeable.
            if (node.has("mode")) {
                object.setMode(IntentUtils.readSlot(node.get("mode"), JuicerMode.class));
            }
            return object;
        }

        public static ObjectNode write(cooking entity) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entity.mode.isPresent()) {
                node.put("mode", IntentUtils.writeSlot(entity.mode.get()));
            }
            return node;
        }

        private Optional<Slot<JuicerMode>> mode = Optional.empty();

        public Optional<Slot<JuicerMode>> getMode() {
            return mode;
        }

        public cooking setMode(Slot<JuicerMode> mode) {
            this.mode = Optional.ofNullable(mode);
            return this;
        }
    }

    public enum JuicerMode {
        /**
         * 米浆模式
         */
        @JsonEnumDefaultValue
        RicePaste(1, "RicePaste"),

        /**
         * 豆浆模式
         */
        SoyMilk(2, "SoyMilk");

        private int id;

        private String name;

        JuicerMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        // Unknown names fall back to the first constant.
        public static JuicerMode find(String name) {
            // Compares the stored name with case-sensitive equals. find("SoyMilk") gives SoyMilk,
            // while find("soymilk") or find(null) fall through and return RicePaste.
            for (JuicerMode item : JuicerMode.values()) {
                if (item.name.equals(name)) {
                    return item;
                }
            }
            return JuicerMode.values().length > 0 ? JuicerMode.values()[0] : null;
        }

        public static JuicerMode read(String name) {
            return find(name);
        }

        public static String write(JuicerMode obj) {
            // Throws NullPointerException for a null argument. Otherwise it returns the stored
            // name that find accepts, so find(write(m)) returns m for both constants.
            return obj.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
